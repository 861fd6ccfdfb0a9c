// Stand-in for Guava's AbstractFuture.Failure (future): the exception a future failed with.
package future;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
