// Stand-in for the small state holder CompatUtils keeps as its empty state (AndroidX internals).
package state;

public final class StateHolder {
    public final int state;

    public StateHolder(int state) {
        this.state = state;
    }
}
