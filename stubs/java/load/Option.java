// Stand-in for Glide's named request option (com.bumptech.glide.load.Option).
package load;

public final class Option {
    public final String key;

    public Option(String key) {
        this.key = key;
    }
}
