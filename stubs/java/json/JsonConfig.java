// Stand-in for Firebase encoders' JSON data encoder configuration (json).
package json;

import java.io.IOException;
import java.util.Map;

public final class JsonConfig {
    public final Map<Class<?>, Encoder> encoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonConfig(Map<Class<?>, Encoder> encoders, Map<Class<?>, Encoder> valueEncoders, Encoder fallbackEncoder, boolean ignoreNulls) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /** Writes one value through the encoder: an object encoder adds fields, a value encoder a single value. */
    public interface Encoder {
        void encode(Object value, JsonEncoder context) throws IOException;
    }
}
