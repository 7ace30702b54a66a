package app.core4;

/**
 * Fixes its level at LogLevel2.NONE.
 */
public final class UnexpectedReporter extends ErrorData {
    public UnexpectedReporter() {
        super(LogLevel2.NONE);
    }

    @Override
    public final void logUnexpected(LogLevel2 statusStrict, String message) {
        System.err.println("should not see this - " + statusStrict + " - " + message);
    }
}
