// Stand-in for protobuf's shrunk ByteString (com.google.protobuf), holding protobuf-java's ByteString.
package com.google.protobuf;

public final class i_2 {
    public final ByteString bytes;

    public i_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
