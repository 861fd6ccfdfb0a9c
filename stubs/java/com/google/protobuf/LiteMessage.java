// Stand-in for protobuf's AbstractMessageLite (com.google.protobuf): a message a schema writes.
package com.google.protobuf;

public abstract class LiteMessage {
}
