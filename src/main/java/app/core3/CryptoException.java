package app.core3;

/**
 * This is a checked exception, so callers must catch or declare it. It carries a message but no
 * cause.
 */
public final class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }
}
