// Stand-in for Guava's BaseEncoding (encoding), over java.util.Base64.
package encoding;

import java.util.Base64;

public final class Encoding {
    public static final Encoding base64 = new Encoding();

    public String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
