// Stand-in for the view state type that CompatUtils' abstract bind() takes (AndroidX internals).
package data;

public class ViewState {
}
