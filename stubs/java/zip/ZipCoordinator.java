// Stand-in for RxJava's SingleZipArray coordinator (zip): holds the zipper function.
package zip;

public final class ZipCoordinator {
    public final Object zipper;

    public ZipCoordinator(functions.Combiner zipper) {
        this.zipper = zipper;
    }
}
