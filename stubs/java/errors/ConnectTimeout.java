// Stand-in for Apache HttpClient's ConnectTimeoutException (errors).
package errors;

import java.io.InterruptedIOException;

public final class ConnectTimeout extends InterruptedIOException {
    public ConnectTimeout(String message) {
        super(message);
    }
}
