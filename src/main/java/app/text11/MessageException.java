package app.text11;

/**
 * A checked exception, so callers must catch it or declare it.
 */
public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
