// Stand-in for protobuf's Schema (com.google.protobuf): writes a message's fields and gives their size.
package com.google.protobuf;

import java.io.IOException;

public interface LiteSchema {
    int getSerializedSize(LiteMessage message);

    void writeTo(LiteMessage message, Object writer) throws IOException;
}
