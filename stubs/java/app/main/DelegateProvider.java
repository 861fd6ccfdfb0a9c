// Stand-in for AndroidX ActionBarDrawerToggle.DelegateProvider: an activity that hands the toggle its compat delegate.
package app.main;

public interface DelegateProvider {
    CompatDelegateImpl getDelegate();
}
