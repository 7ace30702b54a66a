/*
 * A checked exception that only carries a message.
 */
package app.text8;

public final class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
