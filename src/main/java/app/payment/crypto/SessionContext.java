/*
 * Exposes one accessor that returns the session code as bytes.
 */
package app.payment.crypto;

public interface SessionContext {

    byte[] getSessionCode();

}
