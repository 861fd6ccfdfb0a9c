// Stand-in for Google Play Services' ObjectWrapper (com.google.android.gms.dynamic): wraps an object for the ad SDK.
package q4;

public class b_2 {
    public final Object a;

    public b_2(Object wrapped) {
        this.a = wrapped;
    }
}
