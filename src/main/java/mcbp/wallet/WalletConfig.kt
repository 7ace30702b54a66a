/*
 * Holds the wallet settings and listeners in one object. Each property starts from its matching
 * constructor argument and has a private setter, and the class calls none of those setters, so the
 * values stay as constructed. httpExecutor is the exception and starts null. The stored listeners
 * are the three callback interfaces of this package.
 */
package mcbp.wallet

import pl.tallatia.sdk.mdes.mc.facade.config.McbpAuthUserMode
import pl.tallatia.sdk.mdes.mc.facade.config.McbpCvmModel

class WalletConfig(
    userAuthMode: McbpAuthUserMode,
    cvmModel: McbpCvmModel,
    replenishThreshold: Int,
    walletTransactionAcceptanceEventListener: TransactionAcceptanceListener,
    walletCardEventListener: WalletCardEventListener,
    walletTransactionEventListener: TransactionEventListener,
    mcbpLeafCertificates: List<String>,
    mcbpHttpExecutor: McbpHttpExecutor?,
    enableTransactionAuthTimer: Boolean,
) {
    var authUserMode: McbpAuthUserMode = userAuthMode
        private set

    var cvmModel: McbpCvmModel = cvmModel
        private set

    // Threshold for replenishment of payment credentials
    var replenishThreshold: Int = replenishThreshold
        private set

    var transactionAcceptanceListener: TransactionAcceptanceListener = walletTransactionAcceptanceEventListener
        private set


    var cardEventListener: WalletCardEventListener = walletCardEventListener
        private set
    var transactionEventListener: TransactionEventListener = walletTransactionEventListener
        private set

    /**
     * Keeps the same list object that was passed in, so later changes to a mutable list passed by
     * the caller show here.
     */
    var leafCertificates: List<String> = mcbpLeafCertificates
        private set

    // Not taken from the constructor argument, so it stays null
    var httpExecutor: McbpHttpExecutor? = null
        private set

    var transactionAuthTimerEnabled = enableTransactionAuthTimer
        private set
}
