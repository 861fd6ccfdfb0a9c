// Stand-in for protobuf's field writer over CodedOutputStream (com.google.protobuf), handing on to protobuf-java.
package com.google.protobuf;

import java.io.IOException;

public final class CodedOutput {
    public final CodedOutputStream out;
    /** The schema-facing writer that wraps this output. */
    public Object wrapper;

    public CodedOutput(CodedOutputStream out) {
        this.out = out;
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeBytes(field, value);
    }

    public void writeFixed32(int field, int value) throws IOException {
        out.writeFixed32(field, value);
    }

    public void writeFixed64(int field, long value) throws IOException {
        out.writeFixed64(field, value);
    }

    public void writeInt32(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    /** Length-delimited message: tag, the schema's size of the message, then its fields. */
    public void writeMessage(int field, LiteMessage message, LiteSchema schema) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(schema.getSerializedSize(message));
        // The schema is given the writer held in wrapper, which nothing in this class sets, so a
        // caller must set it before writing a nested message.
        schema.writeTo(message, wrapper);
    }

    public void writeTag(int field, int wireType) throws IOException {
        out.writeTag(field, wireType);
    }

    public void writeUInt32(int field, int value) throws IOException {
        out.writeUInt32(field, value);
    }

    public void writeUInt64(int field, long value) throws IOException {
        out.writeUInt64(field, value);
    }
}
