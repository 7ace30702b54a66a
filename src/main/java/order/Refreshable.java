package order;

/**
 * Callback with no argument or result, asking the implementer to refresh.
 */
public interface Refreshable {
    void refresh();
}
