// Stand-in for Firebase's component entry type (content).
package content;

public class Entry {
}
