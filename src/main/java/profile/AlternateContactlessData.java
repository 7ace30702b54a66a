package profile;

/**
 * Contactless payment data of a card profile's alternate application (AID, FCI, GPO response, CIAC decline and
 * CVR mask).
 */
public interface AlternateContactlessData {

    byte[] getAid();

    byte[] getCiacDecline();

    byte[] getCvrMaskAnd();

    byte[] getGpoResponse();

    byte[] getPaymentFci();
}
