// Stand-in for OkHttp's Headers.Builder (headers): names and values, alternating.
package headers;

import java.util.ArrayList;
import java.util.List;

public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>();
}
