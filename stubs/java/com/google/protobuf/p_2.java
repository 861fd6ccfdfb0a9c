// Stand-in for protobuf's field writer over CodedOutputStream (com.google.protobuf), handing on to protobuf-java.
package com.google.protobuf;

import java.io.IOException;

public final class p_2 {
    public final CodedOutputStream out;
    /** The schema-facing writer that wraps this output. */
    public Object i;

    public p_2(CodedOutputStream out) {
        this.out = out;
    }

    public void S(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void U(int field, i_2 value) throws IOException {
        out.writeBytes(field, value.bytes);
    }

    public void W(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void Y(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void a0(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** Length-delimited message: tag, the schema's size of the message, then its fields. */
    public void c0(int field, a_2 message, k1_2 schema) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(schema.a(message));
        schema.b(message, i);
    }

    public void g0(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void h0(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void j0(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}
