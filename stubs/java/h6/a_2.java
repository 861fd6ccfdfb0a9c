// Stand-in for Play Core's InstallStateUpdatedListener (com.google.android.play.core.install).
package h6;

/** Told each install status change; 11 means the update is downloaded. */
public interface a_2 {
    void a(int installStatus);
}
