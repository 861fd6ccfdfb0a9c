// Stand-in for Material's colour state list reader (com.google.android.material.resources.MaterialResources).
package themes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public final class ColorStateLists {
    /** A colour value or colour (state list) resource, resolved by the framework against the array's theme. */
    public static ColorStateList fromTypedArray(Context context, TypedArray a, int index) {
        return a.getColorStateList(index);
    }
}
