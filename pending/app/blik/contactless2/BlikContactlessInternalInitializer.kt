package app.blik.contactless2

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import app.blik.contactless.BlikContactlessResetReceiver
import app.mdc.core.MobileDcCoreConfigurationBuilder
import app.mdc.core.MobileDcCoreConfiguration
import app.payment.PaymentConfig
import app.payment.PaymentConfigBuilder
import com.calnono.one.pl.contactlesspayment.blik.data.events.ContactlessAdviceProvider
import com.calnono.one.pl.contactlesspayment.blik.data.events.PaymentEventListenerImpl
import com.calnono.one.pl.contactlesspayment.blik.data.events.SecurityIssueEventListenerImpl
import com.calnono.one.pl.contactlesspayment.blik.data.events.UcpEventReportsLogger
import com.calnono.one.pl.contactlesspayment.blik.data.events.UcpPaymentInstrumentEventListenerImpl
import device.contactless.AssetCertificateReader
import pl.tallatia.module.ucp.api.facade.models.WalletAuthUserMode
import pl.tallatia.module.ucp.api.facade.models.WalletCvmModel

/**
 * Initializes the dependencies the UCP SDK needs.
 *
 * This class:
 *
 * 1. registers the MDC core module
 * 2. registers the UCP wallet and its listeners
 * 3. registers the screen off broadcast receiver
 */
class BlikContactlessInternalInitializer(
    private val application: Application,
    private val mcbpCertificateProvider: AssetCertificateReader,
    private val walletSecurityEventListenerImpl: SecurityIssueEventListenerImpl,
    private val ucpTransactionEventListenerImpl: PaymentEventListenerImpl,
    private val ucpTransactionAcceptanceEventListenerImpl: ContactlessAdviceProvider,
    private val ucpPaymentInstrumentEventListenerImpl: UcpPaymentInstrumentEventListenerImpl,
    private val ucpEventReportsListenerImpl: UcpEventReportsLogger,
    private val screenOffBroadcastReceiver: BlikContactlessResetReceiver
) {

    /**
     * Runs first in initialize(), so the wallet registration that follows can rely on this module
     * being set.
     */
    private fun registerMdcModule() {
        pl.tallatia.module.mdc.api.facade.a_2.a.a(
            MobileDcCoreConfiguration.build(
                MobileDcCoreConfigurationBuilder()
                    .setApplication(application)
                    .setSecurityEventListener(walletSecurityEventListenerImpl)
            )
        )
    }

    /**
     * ACTION_SCREEN_OFF reaches only receivers registered at runtime, not manifest-declared ones.
     * The receiver is bound to the application context, so it outlives any single screen.
     */
    private fun registerScreenOffReceiver() {
        application.registerReceiver(
            screenOffBroadcastReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF)
        )
    }

    /**
     * Certificates are read from the reader on every call, not cached here. The three listeners
     * and the event logger each go to a separate builder slot, and swapping two of them changes
     * which events they receive.
     */
    private fun registerUcpWallet() {
        pl.tallatia.module.ucp.api.facade.a_2.a.f(
            PaymentConfig.create(
                PaymentConfigBuilder()
                    .setApplication(application)
                    .enableForceAuth()
                    .setCvmModel(WalletCvmModel.FLEXIBLE_CDCVM)
                    .setAuthUserMode(WalletAuthUserMode.WALLET_PIN)
                    .setRequestCode(REQUEST_CODE_PIN_CONFIRM)
                    .setItems(mcbpCertificateProvider.getCertificates())
                    .setListener(ucpPaymentInstrumentEventListenerImpl)
                    .setHandler(ucpTransactionEventListenerImpl)
                    .setSettings(ucpTransactionAcceptanceEventListenerImpl)
                    .setCallback(ucpEventReportsListenerImpl)
            )
        )
    }

    /**
     * Order is MDC core, then wallet, then receiver. If an earlier step throws, the later ones are
     * skipped, so the receiver is never registered for a half-built setup.
     */
    fun initialize() {
        registerMdcModule()
        registerUcpWallet()
        registerScreenOffReceiver()
    }

    private companion object {

        /**
         * Passed to the wallet config as its request code, next to the WALLET_PIN auth mode.
         */
        const val REQUEST_CODE_PIN_CONFIRM = 12
    }
}
