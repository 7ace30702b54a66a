package pay.wallet.setup

import android.app.Application
import app.text8.ContactlessHandlerFactory
import app.core4.FlagHolder
import app.sdk.KeyStoreDelegateFactory
import app.text8.SdkLauncher
import app.text8.WrapperFactory
import payment.card.CardMigrationController
import app.events2.EventBus
import app.payments.mcbp.McbpRemoteCommunicationListener
import mcbp.events.McbpReportListener
import pl.tallatia.module.security.api.CardUpdate
import mcbp.wallet.WalletConfig

/**
 * Holds no state of its own; each call sets the flag, posts the event and starts the SDK again.
 */
object WalletInitializer {

    /**
     * Initializes the Wallet environment.
     *
     * @param application The Android Application instance.
     * @param securityModuleApi Interface for security module operations.
     * @param walletUserConfiguration User-specific configuration settings.
     * @param mcbpReportsProvider Provider for Wallet reports.
     * @param mcbpCardSelectionProvider Provider for card selection.
     * @param mcbpRemoteCommunicationProvider Provider for managing remote communication session.
     */
    fun initialize(
        securityModuleApi: CardUpdate,
        application: Application,
        walletUserConfiguration: WalletConfig,
        mcbpReportsProvider: McbpReportListener,
        mcbpCardSelectionProvider: CardMigrationController,
        mcbpRemoteCommunicationProvider: McbpRemoteCommunicationListener
    ) {
        // Set first so the flag is already true when the event is posted and the SDK starts.
        FlagHolder.enabled = true
        // Posted before any delegate is built or the SDK is started.
        EventBus.post(4779)
        // The card selection provider, not the security module, is what backs the key store
        // delegate.
        val keyStoreProviderFlowDelegate =
            KeyStoreDelegateFactory.create(
                cardMigrationController = mcbpCardSelectionProvider
            )
        val sessionRequestActionDelegate =
            WrapperFactory.create(
                mcbpRemoteCommunicationListener = mcbpRemoteCommunicationProvider
            )

        // Runs last, after both delegates exist; the contactless delegate is built inline from the
        // reports provider.
        SdkLauncher.start(
            securityModuleApi = securityModuleApi,
            application = application,
            walletConfig = walletUserConfiguration,
            contactlessHandlerFlowDelegate = ContactlessHandlerFactory.create(
                mcbpReportListener = mcbpReportsProvider
            ),
            keyStoreProviderFlowDelegate = keyStoreProviderFlowDelegate,
            sessionRequestActionDelegate = sessionRequestActionDelegate
        )
    }
}
