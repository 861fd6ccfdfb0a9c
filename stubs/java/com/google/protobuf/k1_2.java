// Stand-in for protobuf's Schema (com.google.protobuf): writes a message's fields and gives their size.
package com.google.protobuf;

import java.io.IOException;

public interface k1_2 {
    int a(a_2 message);

    void b(a_2 message, Object writer) throws IOException;
}
