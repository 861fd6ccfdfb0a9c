/*
 * Holds static helpers with an abstract base. The helpers are a cached lookup of the current
 * process name, a layout-suppression wrapper for older API levels, ZigZag decoders, and fixed
 * attribute id arrays. Subclasses supply bind, reset, release, applyOffset and describe. The
 * process name and id live in public static fields, so any code that writes them changes what
 * getProcessName returns.
 */
package support.compat;

import android.os.Build;
import android.os.StrictMode;
import android.view.ViewGroup;

import com.applovin.sdk.R;
import com.bumptech.glide.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import data.ViewState;
import geometry.OffsetHolder;
import io.IoUtils;
import state.StateHolder;

public abstract class CompatUtils {
  public static String processName;
  public static int processId;

  /**
   * Gets the name of the current process from {@code /proc/[pid]/cmdline}
   * or returns {@code null} on failure. The result is cached.
   */
  public static String getProcessName() {
    if (processName == null) {
      // processId is filled from myPid only while it is 0, so a value set beforehand is used as
      // is.
      int pid = processId;
      if (pid == 0) {
        pid = android.os.Process.myPid();
        processId = pid;
      }

      String name = null;
      if (pid > 0) {
        BufferedReader reader = null;
        try {
          // Disk reads are allowed only while the file is opened. The original policy is put back
          // in finally, even if opening throws.
          StrictMode.ThreadPolicy orig = StrictMode.allowThreadDiskReads();
          try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
          } finally {
            StrictMode.setThreadPolicy(orig);
          }

          String line = reader.readLine();
          Preconditions.checkNotNull(line);
          // The cmdline entries end in NUL characters, which trim removes because it strips every
          // character at or below U+0020.
          name = line.trim();
        } catch (IOException ignored) {
        } finally {
          IoUtils.closeQuietly(reader);
        }
      }
      // After an IOException, name is still null, so processName stays null and the next call
      // tries again.
      processName = name;
    }
    return processName;
  }

  /** Cleared once suppressLayout turns out to be unavailable. */
  public static boolean suppressLayoutEnabled = true;

  /**
   * Temporarily restrict descendants of a {@link ViewGroup} from making any requests to
   * be laid out.
   *
   * @param vg the view group whose layout should be suppressed
   * @param suppress {@code true} to suppress the layout, {@code false} to resume
   */
  public static void suppressLayoutCompat(ViewGroup vg, boolean suppress) {
    // From API 29 the method is called directly. Below that it is tried, and one NoSuchMethodError
    // turns all later calls into no-ops.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      vg.suppressLayout(suppress);
    } else if (suppressLayoutEnabled) {
      try {
        vg.suppressLayout(suppress);
      } catch (NoSuchMethodError ignored) {
        suppressLayoutEnabled = false;
      }
    }
  }

  public static final StateHolder emptyStateHolder = new StateHolder(0);

  public abstract void bind(ViewState viewState);

  public abstract void reset();

  public abstract void release();

  public abstract void applyOffset(float x, float y, OffsetHolder result);

  public abstract String describe();

  /**
   * Order matters to any code that reads these attributes by index from styled values obtained
   * with these arrays.
   */
  public static final int[] colorAttrs = new int[] {
      android.R.attr.color,
      android.R.attr.alpha,
      android.R.attr.lStar,
      R.attr.alpha,
      valdedex.malay.thai.translator.R.attr.lStar
  };

  public static final int[] fontProviderAttrs = {
      R.attr.fontProviderAuthority,
      R.attr.fontProviderCerts,
      R.attr.fontProviderFetchStrategy,
      R.attr.fontProviderFetchTimeout,
      R.attr.fontProviderPackage,
      R.attr.fontProviderQuery,
      com.applovin.mediation.R.attr.fontProviderSystemFontFamily
  };

  public static final int[] fontAttrs = new int[] {
      android.R.attr.font,
      android.R.attr.fontWeight,
      android.R.attr.fontStyle,
      android.R.attr.ttcIndex,
      android.R.attr.fontVariationSettings,
      R.attr.font,
      R.attr.fontStyle,
      R.attr.fontVariationSettings,
      R.attr.fontWeight,
      R.attr.ttcIndex
  };

  public static final int[] gradientAttrs = {
      android.R.attr.startColor,
      android.R.attr.endColor,
      android.R.attr.type,
      android.R.attr.centerX,
      android.R.attr.centerY,
      android.R.attr.gradientRadius,
      android.R.attr.tileMode,
      android.R.attr.centerColor,
      android.R.attr.startX,
      android.R.attr.startY,
      android.R.attr.endX,
      android.R.attr.endY
  };

  public static final int[] gradientStopAttrs = {
      android.R.attr.color,
      android.R.attr.offset
  };

  /** Decodes the given zigzag-encoded value. */
  public static int decodeZigZagInt(int value) {
    // Example: 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2, so 0, 1, 2, 3 decode to 0, -1, 1, -2.
    return ((value >>> 1) ^ -(value & 1));
  }

  /** Decodes the given zigzag-encoded value. */
  public static long decodeZigZagLong(long value) {
    // Same mapping on 64 bits. value & 1 is a long, so the negated mask covers all 64 bits.
    return ((value >>> 1) ^ -(value & 1));
  }
}
