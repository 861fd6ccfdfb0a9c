package app.listeners;

import valdedex.malay.thai.translator.MainActivity;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Simple {@link InstallStateUpdatedListener} implementation holding the MainActivity instance.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    /**
     * Set once at construction and never reassigned.
     */
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    // 11 is the "downloaded" install status: the activity offers to complete the update.
    @Override
    public final void onStateUpdate(int installStatus) {
        if (installStatus == 11) {
            activity.onUpdateDownloaded();
        }
    }
}
