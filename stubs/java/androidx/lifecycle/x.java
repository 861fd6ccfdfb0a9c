// Stand-in for AndroidX Lifecycle's MethodCallsLogger: a = how each observer method was already called.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class x {
    public final Map<String, Integer> a = new HashMap<>();
}
