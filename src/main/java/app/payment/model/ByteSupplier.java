package app.payment.model;

import app.walletdata.DecodedPayload;

/**
 * Bytes handed between the wallet and its crypto provider (an encrypted PIN, the encrypted device
 * fingerprint, encrypted wallet data, a CDCVM verification result). The CDCVM state
 * (app.text8 CvmStateBase) wipes the bytes of the result it holds on reset; the other callers pass
 * it on as it is.
 */
public interface ByteSupplier extends DecodedPayload {
}
