package app.listeners;

import valdedex.malay.thai.translator.MainActivity;

/**
 * Simple {@link h6.a_2} implementation holding the MainActivity instance.
 */
public final class ActivityHolder implements h6.a_2 {
    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    // 11 is the "downloaded" install status: the activity offers to complete the update.
    @Override
    public final void a(int installStatus) {
        if (installStatus == 11) {
            activity.onUpdateDownloaded();
        }
    }
}
