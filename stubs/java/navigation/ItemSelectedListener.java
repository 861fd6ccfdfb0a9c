// Stand-in for Material's NavigationView.OnNavigationItemSelectedListener (navigation); the menu callback does the work.
package navigation;

public interface ItemSelectedListener {
}
