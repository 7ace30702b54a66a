package app.blik.contactless2

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import app.blik.contactless.BlikContactlessResetReceiver
import com.calnono.one.pl.contactlesspayment.blik.data.events.ContactlessAdviceProvider
import com.calnono.one.pl.contactlesspayment.blik.data.events.PaymentEventListenerImpl
import com.calnono.one.pl.contactlesspayment.blik.data.events.SecurityIssueEventListenerImpl
import com.calnono.one.pl.contactlesspayment.blik.data.events.UcpEventReportsLogger
import com.calnono.one.pl.contactlesspayment.blik.data.events.UcpPaymentInstrumentEventListenerImpl
import device.contactless.AssetCertificateReader

/**
 * Holds one provider per constructor argument of BlikContactlessInternalInitializer. Nothing is
 * resolved until get() is called.
 */
class BlikContactlessInternalInitializerFactory(
  private val application: Provider<Application>,
  private val mcbpCertificateProvider: Provider<AssetCertificateReader>,
  private val walletSecurityEventListenerImpl: Provider<SecurityIssueEventListenerImpl>,
  private val ucpTransactionEventListenerImpl: Provider<PaymentEventListenerImpl>,
  private val ucpTransactionAcceptanceEventListenerImpl: Provider<ContactlessAdviceProvider>,
  private val ucpPaymentInstrumentEventListenerImpl: Provider<UcpPaymentInstrumentEventListenerImpl>,
  private val ucpEventReportsListenerImpl: Provider<UcpEventReportsLogger>,
  private val screenOffBroadcastReceiver: Provider<BlikContactlessResetReceiver>
) : Factory<BlikContactlessInternalInitializer> {
  /**
   * Every call resolves all eight providers again and builds a fresh initializer. Arguments are
   * passed positionally, so their order must match the constructor exactly. Several parameters
   * share no type with their neighbours only by chance, so a reordering that happens to type-check
   * would silently wire the wrong listener.
   */
  override fun `get`(): BlikContactlessInternalInitializer = newInstance(application.get(),
      mcbpCertificateProvider.get(), walletSecurityEventListenerImpl.get(),
      ucpTransactionEventListenerImpl.get(), ucpTransactionAcceptanceEventListenerImpl.get(),
      ucpPaymentInstrumentEventListenerImpl.get(), ucpEventReportsListenerImpl.get(),
      screenOffBroadcastReceiver.get())

  public companion object {
    // Only stores the providers. Creating the factory resolves nothing and cannot fail on a
    // missing dependency.
    @JvmStatic
    public fun create(
      application: Provider<Application>,
      mcbpCertificateProvider: Provider<AssetCertificateReader>,
      walletSecurityEventListenerImpl: Provider<SecurityIssueEventListenerImpl>,
      ucpTransactionEventListenerImpl: Provider<PaymentEventListenerImpl>,
      ucpTransactionAcceptanceEventListenerImpl: Provider<ContactlessAdviceProvider>,
      ucpPaymentInstrumentEventListenerImpl: Provider<UcpPaymentInstrumentEventListenerImpl>,
      ucpEventReportsListenerImpl: Provider<UcpEventReportsLogger>,
      screenOffBroadcastReceiver: Provider<BlikContactlessResetReceiver>
    ): BlikContactlessInternalInitializerFactory = BlikContactlessInternalInitializerFactory(application,
        mcbpCertificateProvider, walletSecurityEventListenerImpl, ucpTransactionEventListenerImpl,
        ucpTransactionAcceptanceEventListenerImpl, ucpPaymentInstrumentEventListenerImpl,
        ucpEventReportsListenerImpl, screenOffBroadcastReceiver)

    // Builds the initializer directly from resolved objects, bypassing the providers. Argument
    // order follows the constructor just as in get().
    @JvmStatic
    public fun newInstance(
      application: Application,
      mcbpCertificateProvider: AssetCertificateReader,
      walletSecurityEventListenerImpl: SecurityIssueEventListenerImpl,
      ucpTransactionEventListenerImpl: PaymentEventListenerImpl,
      ucpTransactionAcceptanceEventListenerImpl: ContactlessAdviceProvider,
      ucpPaymentInstrumentEventListenerImpl: UcpPaymentInstrumentEventListenerImpl,
      ucpEventReportsListenerImpl: UcpEventReportsLogger,
      screenOffBroadcastReceiver: BlikContactlessResetReceiver
    ): BlikContactlessInternalInitializer = BlikContactlessInternalInitializer(application,
        mcbpCertificateProvider, walletSecurityEventListenerImpl, ucpTransactionEventListenerImpl,
        ucpTransactionAcceptanceEventListenerImpl, ucpPaymentInstrumentEventListenerImpl,
        ucpEventReportsListenerImpl, screenOffBroadcastReceiver)
  }
}
