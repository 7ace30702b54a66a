/*
 * Contract for per-transaction card values, mostly byte arrays plus an int ATC and a string id;
 * reset() is its only non-getter.
 */
package app.payment.card2;

public interface CardTransactionState {
    void reset();

    byte[] getUnpredictableNumber();

    byte[] getCryptogram();

    byte[] getIssuerData();

    byte[] getCardholderData();

    byte[] getDataAuthCode();

    byte[] getApplicationData();

    int getAtc();

    byte[] getHash();

    String getId();

    byte[] getSignedData();

    byte[] getIccData();
}
