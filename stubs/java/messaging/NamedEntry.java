// Stand-in for Firebase's named component entry (messaging): a name and its entry.
package messaging;

public final class NamedEntry {
    public final String name;
    public final content.Entry entry;

    public NamedEntry(String name, content.Entry entry) {
        this.name = name;
        this.entry = entry;
    }
}
