package app.crypto.model;

/**
 * Key bytes as the transaction crypto hands them back (IccPrivateKeyCrt); mpsdk CryptogramProvider
 * reads encrypted session keys through it.
 */
public interface DecodedPayload {

    byte[] getValue();
}
