package order;

/**
 * Adds an expiry flag, which FilteringResultHandler checks before any other routing.
 */
public interface RetryableResult extends ResultState {
    boolean isExpired();
}
