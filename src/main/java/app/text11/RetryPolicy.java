package app.text11;

/**
 * Values are fixed: 3 attempts with 2000 ms between them.
 */
public final class RetryPolicy {
    private final int maxAttempts;
    private final long delayMillis;

    public RetryPolicy() {
        this.maxAttempts = 3;
        this.delayMillis = 2000;
    }

    public final int getMaxAttempts() {
        return maxAttempts;
    }

    public final long getDelayMillis() {
        return delayMillis;
    }
}
