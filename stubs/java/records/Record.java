// Stand-in for Firebase transport's log request (records): a source and its events.
package records;

public final class Record {
    public final String source;
    public final Object events;

    public Record(String source, Object events) {
        this.source = source;
        this.events = events;
    }
}
