package hce

import io.reactivex.Completable

/**
 * Sends an encrypted payload.
 */
public interface PaymentPayloadSender {

    /**
     * The payload arrives already encrypted; this interface does no encryption itself.
     */
    public fun sendEncryptedPayload(encryptedPayload: String): Completable

}
