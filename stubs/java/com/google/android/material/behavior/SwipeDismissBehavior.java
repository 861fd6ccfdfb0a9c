// Stand-in for Material's SwipeDismissBehavior (com.google.android.material.behavior).
package com.google.android.material.behavior;

import android.view.View;

import app.ui2.DismissListener;

public class SwipeDismissBehavior {
    public DismissListener listener;
    /** Swipe direction: 0 start-to-end, 1 end-to-start, 2 any. */
    public int swipeDirection;
    /** Alpha fade start and end distances, as fractions of the width. */
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;

    /** Whether the view may be swiped away; any view by default. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
