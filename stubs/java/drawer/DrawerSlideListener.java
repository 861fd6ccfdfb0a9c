// Stand-in for AndroidX DrawerLayout.DrawerListener's slide callback.
package drawer;

public interface DrawerSlideListener {
    /** position runs from 0, closed, to 1, fully open. */
    void onDrawerSlide(float position);
}
