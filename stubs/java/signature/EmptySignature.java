// Stand-in for Glide's empty signature key (com.bumptech.glide.signature.EmptySignature).
package signature;

import load.Key;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();
}
