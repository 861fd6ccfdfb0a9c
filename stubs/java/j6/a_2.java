// Stand-in for Play Core's ReviewInfo (com.google.android.play.core.review).
package j6;

public abstract class a_2 {
}
