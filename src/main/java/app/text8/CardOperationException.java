/*
 * A checked exception that only carries a message.
 */
package app.text8;

public final class CardOperationException extends Exception {
    public CardOperationException(String message) {
        super(message);
    }
}
