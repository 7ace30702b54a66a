package app.text11;

/**
 * Checked exception carrying only a message, with no cause recorded.
 */
public final class StringException extends Exception {
    public StringException(String message) {
        super(message);
    }
}
