package order;

/**
 * Callback with no argument; FilteringResultHandler calls it for expired results.
 */
public interface EmptyHandler {
    void onEmpty();
}
