// Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads): -1 means not set.
package q3;

public class p_2 {
    public int a = -1;
    public int b = -1;
}
