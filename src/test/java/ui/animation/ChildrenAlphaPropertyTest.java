/*
 * Checks that the children alpha property reads 1 on a fresh group, applies the same alpha to
 * every child when set, and reads the set value back.
 */
package ui.animation;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChildrenAlphaPropertyTest {
    @Test
    public void setsEveryChildAndRemembersValue() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View first = new View(group.getContext());
        View second = new View(group.getContext());
        group.addView(first);
        group.addView(second);
        // Before any set, the property reports full opacity even though the group has children.
        assertEquals(1f, (Float) ChildrenAlphaProperty.INSTANCE.get(group), 0f);

        ChildrenAlphaProperty.INSTANCE.set(group, 0.25f);
        assertEquals(0.25f, first.getAlpha(), 0f);
        assertEquals(0.25f, second.getAlpha(), 0f);
        assertEquals(0.25f, (Float) ChildrenAlphaProperty.INSTANCE.get(group), 0f);
    }
}
