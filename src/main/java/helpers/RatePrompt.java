package helpers;

import app.listeners.ReviewFlowListener;
import valdedex.malay.thai.translator.MainActivity;

/**
 * Asks the review service for a review flow; ReviewFlowListener launches it once it is ready.
 */
public final class RatePrompt {

    public static RatePrompt from(MainActivity activity) {
        return new RatePrompt();
    }

    public final void show(MainActivity activity) {
        activity.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(activity));
    }
}
