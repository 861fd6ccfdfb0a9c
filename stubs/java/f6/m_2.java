// Stand-in for Play Core's AppUpdateOptions (com.google.android.play.core.appupdate): default (flexible) options.
package f6;

public class m_2 {
    public static m_2 a() {
        return new m_2();
    }
}
