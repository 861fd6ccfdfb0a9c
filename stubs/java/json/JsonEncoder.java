// Stand-in for Firebase encoders' JSON encoder context (json), over android.util.JsonWriter.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public final class JsonEncoder {
    public final JsonWriter writer;
    private final Map<Class<?>, JsonConfig.Encoder> encoders;
    private final Map<Class<?>, JsonConfig.Encoder> valueEncoders;
    private final JsonConfig.Encoder fallbackEncoder;
    private final boolean ignoreNulls;

    public JsonEncoder(Writer out, Map<Class<?>, JsonConfig.Encoder> encoders, Map<Class<?>, JsonConfig.Encoder> valueEncoders, JsonConfig.Encoder fallbackEncoder, boolean ignoreNulls) {
        this.writer = new JsonWriter(out);
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonEncoder encode(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                encode(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys that are not strings are turned into strings here, while Firebase's JSON
                // encoder rejects them.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            valueEncoders.get(value.getClass()).encode(value, this);
        } else {
            // Arrays and enums are not handled separately here, so they reach an object encoder or
            // the fallback, while Firebase's JSON encoder writes arrays as JSON arrays and enums
            // by name.
            JsonConfig.Encoder encoder = encoders.get(value.getClass());
            writer.beginObject();
            (encoder != null ? encoder : fallbackEncoder).encode(value, this);
            writer.endObject();
        }
        return this;
    }

    /** A named field of the object being written; a null is left out when nulls are ignored. */
    public JsonEncoder add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        writer.name(name);
        return encode(value);
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
