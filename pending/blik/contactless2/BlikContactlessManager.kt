/*
 * Exposes blocking wrappers around three services taken from the a_2 facade, covering payment
 * instruments, keys and PIN, APDU handling and encrypted payload delivery. Each service is fetched
 * once, on first use, through a lazy delegate, and every Rx call is awaited on the calling thread.
 * Instrument-specific calls resolve their id through withPaymentInstrumentId, which prefers the id
 * stored in BlikContactlessPreferences. Callers must therefore invoke these methods off the main
 * thread.
 */
package blik.contactless2

import android.content.Context
import android.os.Bundle
import app.crypto.hash.Sha1Hasher
import com.calnono.one.pl.contactlesspayment.blik.data.model.MissingPaymentInstrumentException
import com.calnono.one.pl.contactlesspayment.blik.data.model.SdkRegisterModel
import device.contactless.PaymentDeviceInfo
import hce.PaymentInstrumentService
import hce.PaymentPayloadSender
import hce.SecureElementHost
import pl.tallatia.module.ucp.api.facade.UcpFacade as a_2
import pl.tallatia.module.ucp.api.facade.models.PaymentInstrumentStatus
import app.blik.contactless4.BlikContactlessPreferences
import app.security.keys.EncryptedRegistration

/**
 * Manager that wraps the UcpSDK to provide access to its services.
 * Each service is created lazily on first access.
 */
class BlikContactlessManager(
    private val configurationProvider: PaymentDeviceInfo,
    private val localDataSource: BlikContactlessPreferences
) {

    companion object {
        private fun createTokenService(): PaymentPayloadSender {
            return a_2.config
        }

        private fun createPaymentService(): PaymentInstrumentService {
            return a_2.packageProvider
        }

        private fun createKeyService(): SecureElementHost {
            return a_2.status
        }
    }

    /**
     * Each lazy reads its facade property only when the matching value getter is first used, and
     * the default synchronized lazy keeps later reads on that same instance.
     */
    private val paymentService = lazy { createPaymentService() }
    private val keyService = lazy { createKeyService() }
    private val tokenService = lazy { createTokenService() }

    private val paymentServiceValue get() = paymentService.value
    private val keyServiceValue get() =  keyService.value
    private val tokenServiceValue get() = tokenService.value

    /**
     * The stored active id wins, then the first instrument reported by the SDK; with no stored id
     * and an empty list it throws MissingPaymentInstrumentException without calling action.
     */
    private fun <T> withPaymentInstrumentId(action: (String) -> T): T {
        val id = localDataSource.activePaymentInstrumentId
            ?: paymentServiceValue.paymentInstruments.blockingGet().firstOrNull()?.id
            ?: throw MissingPaymentInstrumentException()
        return action(id)
    }

    fun resetSdk() {
        a_2.restart().blockingAwait()
    }

    /**
     * Awaits activateInstrument on the resolved id, so errors from the completable are rethrown
     * here.
     */
    fun deleteInstrument() = withPaymentInstrumentId { id ->
        paymentServiceValue.activateInstrument(id).blockingAwait()
    }

    fun activate() = withPaymentInstrumentId { id ->
        paymentServiceValue.blockInstrument(id).blockingAwait()
    }

    fun activateInstrument(paymentInstrument: String) {
        paymentServiceValue.blockInstrument(paymentInstrument).blockingAwait()
    }

    /**
     * Only a missing instrument is absorbed: it sets resetSdkRequired so a later reset can happen,
     * while any SDK error from confirmPin still propagates.
     */
    fun setPin() {
        try {
            withPaymentInstrumentId { id ->
                keyServiceValue.confirmPin(id, configurationProvider.defaultCode.toCharArray()).blockingAwait()
            }
        } catch (exception: MissingPaymentInstrumentException) {
            localDataSource.resetSdkRequired = true
        }
    }

    fun reportReason(reason: Int) {
        keyServiceValue.onHceDeactivated(reason)
    }

    /**
     * Only the first instrument is checked; an empty list yields null, which is not SUSPENDED, so
     * the result is false.
     */
    fun isInstrumentSuspended(): Boolean {
        val paymentInstruments = paymentServiceValue.paymentInstruments.blockingGet()
        return paymentInstruments.firstOrNull()?.c() == PaymentInstrumentStatus.SUSPENDED
    }

    /**
     * The first argument is the hex SHA-1 of timestamp followed by appId.
     */
    fun requestMobileKeys(publicKeyCertificate: String): EncryptedRegistration {
        return paymentServiceValue.let { paymentService ->
            paymentService.registerPaymentApp(
                Sha1Hasher.sha1Hex(configurationProvider.timestamp + configurationProvider.appId),
                configurationProvider.schemeCode,
                publicKeyCertificate,
                configurationProvider.defaultCode.toCharArray()
            ).blockingGet()
        }
    }

    /**
     * Returns the key service's response directly without blocking, so a null result reaches the
     * caller unchanged.
     */
    fun sendApdu(context: Context, apdu: ByteArray, extras: Bundle): ByteArray? {
        return keyServiceValue.processApdu(context, apdu, extras)
    }

    fun finalizeTokenization(payload: String) {
        tokenServiceValue.sendEncryptedPayload(payload).blockingAwait()
    }

    /**
     * Instruments are removed one by one, each awaited before the next, and only then are new
     * mobile keys applied, using a fixed default endpoint when lormeLorUrl is null.
     */
    fun reinitializeSdk(model: SdkRegisterModel) {
        val paymentService = paymentServiceValue

        paymentService
            .paymentInstruments
            .blockingGet()
            .forEach { instrument ->
                paymentService.removeInstrument(instrument.id).blockingAwait()
            }

        paymentService.updateMobileKeys(
            model.mobileKeysetId,
            model.mobileKeys.toSdkModel(),
            model.lormeLorUrl ?: "services.sylatix.com/mtf/mdes"
        ).blockingAwait()
    }

    fun removeKeys() = withPaymentInstrumentId { id ->
        keyServiceValue.enableInstrument(id).blockingAwait()
    }
}
