// Stand-in for Material's SideSheetBehavior (com.google.android.material.sidesheet): its offsets.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    /** Sheet width. */
    public int childWidth;
    /** Parent width. */
    public int parentWidth;
}
