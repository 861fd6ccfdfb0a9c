/*
 * Tests three static helpers: process name lookup with its cached result, layout suppression on a
 * view group, and zig-zag decoding of ints and longs. The process name test writes the static
 * fields directly, so it resets them first.
 */
package support.compat;

import static org.junit.Assert.*;

import android.widget.FrameLayout;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
    @Test
    public void processNameReadOnceAndFailuresNotCached() throws Exception {
        // With no cached name, an id of -1 and an id with no running process both give null, and
        // each later call tries the lookup again.
        CompatUtils.processName = null;
        CompatUtils.processId = -1;
        assertNull(CompatUtils.getProcessName());
        CompatUtils.processId = Integer.MAX_VALUE;
        assertNull(CompatUtils.getProcessName());

        int pid = (int) ProcessHandle.current().pid();
        // A real pid gives the trimmed contents of that process's cmdline file. After that, the
        // cached name is returned even once the id is invalid.
        CompatUtils.processId = pid;
        String name = CompatUtils.getProcessName();
        assertEquals(new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline"))).trim(), name);
        CompatUtils.processId = -1;
        assertSame(name, CompatUtils.getProcessName());
    }

    @Test
    public void suppressLayoutCompatTogglesSuppression() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        CompatUtils.suppressLayoutCompat(group, true);
        assertTrue(group.isLayoutSuppressed());
        CompatUtils.suppressLayoutCompat(group, false);
        assertFalse(group.isLayoutSuppressed());
    }

    @Test
    public void zigZagDecoding() {
        // Even codes map to non-negative values and odd codes to negatives: 3 decodes to -2 and 5
        // to -3. -1, with all bits set, decodes to Integer.MIN_VALUE, and -2 decodes to
        // Long.MAX_VALUE.
        assertEquals(0, CompatUtils.decodeZigZagInt(0));
        assertEquals(-1, CompatUtils.decodeZigZagInt(1));
        assertEquals(1, CompatUtils.decodeZigZagInt(2));
        assertEquals(-2, CompatUtils.decodeZigZagInt(3));
        assertEquals(Integer.MIN_VALUE, CompatUtils.decodeZigZagInt(-1));
        assertEquals(-3L, CompatUtils.decodeZigZagLong(5L));
        assertEquals(Long.MAX_VALUE, CompatUtils.decodeZigZagLong(-2L));
    }
}
