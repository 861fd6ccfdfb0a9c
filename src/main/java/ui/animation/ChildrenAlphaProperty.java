/*
 * Provides an animatable Float property that keeps a group alpha in a view tag and copies it to
 * each direct child of a ViewGroup. The group's own alpha is left unchanged.
 */
package ui.animation;

import android.util.Property;
import android.view.ViewGroup;

import valdedex.malay.thai.translator.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

    public ChildrenAlphaProperty() {
        super(Float.class, "childrenAlpha");
    }

    @Override // android.util.Property
    public final Object get(Object target) {
        Float alpha = (Float) ((ViewGroup) target).getTag(R.id.mtrl_internal_children_alpha_tag);
        // A group never set through this property reads as 1.0, so an animation from the current
        // value starts fully opaque.
        return alpha == null ? Float.valueOf(1.0f) : alpha;
    }

    @Override // android.util.Property
    public final void set(Object target, Object value) {
        ViewGroup viewGroup = (ViewGroup) target;
        float floatValue = ((Float) value).floatValue();
        // The tag is written before the children, so get returns the new value even for an empty
        // group. Children added later keep their own alpha until the next set.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
