// Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play.core.install).
package com.google.android.play.core.install;

/** Told each install status change; 11 means the update is downloaded. */
public interface InstallStateUpdatedListener {
    void onStateUpdate(int installStatus);
}
