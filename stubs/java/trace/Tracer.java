// Stand-in for PerfMark task tracing (trace), over android.os.Trace sections.
package trace;

public final class Tracer {
    public static void begin() {
        android.os.Trace.beginSection("ClientStream.start");
    }

    public static void end() {
        android.os.Trace.endSection();
    }
}
