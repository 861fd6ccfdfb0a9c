// Stand-in for the in-app messaging display's timer callback (timers).
package timers;

public interface TimerCallback {
    void refresh();
}
