/*
 * Decides, one card at a time, whether new credentials should be requested.
 */
package app.payment.card2;

public interface CredentialPolicy {
    boolean shouldRequestNewCredentials(PaymentCard card);
}
