// Stand-in for Dagger's Provider (providers).
package providers;

public interface ContextProvider {
    Object provideContext();
}
