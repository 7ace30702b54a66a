/*
 * Byte-array accessors for a card's AID, GPO response and related EMV data.
 */
package app.payment.card2;

public interface EmvCardData {
    byte[] getAid();

    byte[] getCiacDecline();

    byte[] getCvrMaskAnd();

    byte[] getPaymentFci();

    byte[] getgpoResponse();
}
