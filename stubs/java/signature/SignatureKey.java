// Stand-in for Glide's signature keys (com.bumptech.glide.signature).
package signature;

import load.Key;

public interface SignatureKey extends Key {
}
