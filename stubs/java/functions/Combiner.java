// Stand-in for RxJava's Function (functions).
package functions;

public interface Combiner {
    Object apply(Object value);
}
