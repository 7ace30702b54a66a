package app.walletdata;

/**
 * Bytes a holder carries; CvmStateBase wipes them on reset.
 */
public interface DecodedPayload {

    byte[] getBytes();
}
