package app.text11;

/**
 * A checked exception that keeps the given exception as its cause.
 */
public final class CardException extends Exception {
    public CardException(String message, Exception exception) {
        super(message, exception);
    }
}
