package pl.tallatia.module.ucp.api.facade

import hce.PaymentInstrumentService
import hce.PaymentPayloadSender
import hce.Restartable
import hce.SecureElementHost

import app.payment.PaymentConfig

import app.text11.ActivationOrchestrator
import ucp.core.EventSource
import app.text11.KoinComponentHolder
import app.text11.LazyPairHolder
import app.text11.MpSdkCardService
import app.text11.PaymentInstrumentManager
import app.text11.PaymentInstrumentsLoader
import app.text11.SubscriptionBootstrap
import app.text11.SyncRestarter

import io.reactivex.Completable

/**
 * Entry point to the UCP module's services.
 */
object UcpFacade {

    /**
     * Every service here is created on first access, not when the object loads. The default lazy
     * mode is synchronized, so concurrent first calls still build only one instance.
     */
    private val restartLazy = lazy { SyncRestarter() }
    /**
     * The restarter exists only once restart() has been called.
     */
    private val getRestarter: Restartable by restartLazy

    private val configLazy = lazy { ActivationOrchestrator() }
    val config: PaymentPayloadSender by configLazy

    private val eventsLazy = lazy { EventSource() }

    private val statusLazy = lazy { MpSdkCardService() }
    val status: SecureElementHost by statusLazy

    private val sessionLazy = lazy { PaymentInstrumentsLoader() }

    private val packageLazy = lazy { PaymentInstrumentManager() }
    val packageProvider: PaymentInstrumentService by packageLazy

    private val timerLazy = lazy { KoinComponentHolder() }

    private val storageLazy = lazy { LazyPairHolder() }

    /**
     * Forwards the configuration straight to SubscriptionBootstrap. It forces none of the lazy
     * services, and every call initializes again.
     */
    fun configure(ucpConfiguration: PaymentConfig) {
        SubscriptionBootstrap.initialize(ucpConfiguration)
    }

    /**
     * The first call creates the SyncRestarter. Later calls reuse that same instance.
     */
    fun restart(): Completable = getRestarter.restart()
}
