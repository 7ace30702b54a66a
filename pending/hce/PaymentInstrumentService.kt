package hce

import app.security.keys.EncryptedRegistration
import mobilekeys.EwsMobileKeys
import io.reactivex.Completable
import io.reactivex.Single
import pl.tallatia.module.ucp.api.facade.models.PaymentInstrument

/**
 * Operations on payment instruments and payment app registration, each returning a Single or
 * Completable. The mobile PIN is taken as a CharArray rather than a String, so a caller can
 * overwrite the array once the call is done. An immutable String could not be cleared that way.
 */
public interface PaymentInstrumentService {

    /**
     *  Fetches the list of payment instruments
     */
    public fun getPaymentInstruments(): Single<List<PaymentInstrument>>

    /**
     * Registers the payment app
     * @param paymentAppInstanceId id of the payment app instance
     * @param paymentAppProviderId id of the payment app provider
     * @param publicKeyCertificate public key certificate
     * @param mobilePin mobile PIN
     */
    public fun registerPaymentApp(
        paymentAppInstanceId: String,
        paymentAppProviderId: String,
        publicKeyCertificate: String,
        mobilePin: CharArray
    ): Single<EncryptedRegistration>

    /**
     * Removes the instrument
     * @param paymentInstrumentId id of the instrument
     */
    public fun removeInstrument(paymentInstrumentId: String): Completable

    /**
     * Blocks the instrument
     * @param paymentInstrumentId id of the instrument
     */
    public fun blockInstrument(paymentInstrumentId: String): Completable

    /**
     * Activates the instrument
     * @param paymentInstrumentId id of the instrument
     */
    public fun activateInstrument(paymentInstrumentId: String): Completable

    /**
     * Updates the mobile keys
     * @param mobileKeysetId id of the mobile keyset
     * @param ewsMobileKeys keys to update
     * @param lormeLorUrl url to remote management service
     */
    public fun updateMobileKeys(mobileKeysetId: String, ewsMobileKeys: EwsMobileKeys, lormeLorUrl: String): Completable

}
