package draterel

import com.calnono.one.domain.model.common.AmountModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import java.util.Date

/**
 * Cache actions
 */
sealed class CacheAction {

    /**
     * Actions without data are singleton objects, so one instance serves every dispatch and they
     * compare by identity.
     */
    object Idle : CacheAction()

    object Reset : CacheAction()

    object Start : CacheAction()

    object Confirm : CacheAction()

    object Finish : CacheAction()

    object Retry : CacheAction()

    object Dismiss : CacheAction()

    /**
     * @property date The selected date
     */
    data class CacheSelectedDate(val date: Date?) : CacheAction()

    /**
     * @property lackingAmount Lacking Amount in order to have enough balance in VAT Account
     */
    data class ShowTransactionVatBalanceLackingMessage(val lackingAmount: AmountModel) :
        CacheAction()

    /**
     * @property vatAccount The VAT Account
     */
    data class CacheVatAccount(val vatAccount: SplitPaymentBankAccountModel) :
        CacheAction()

    /**
     * @property amount The Amount Model
     */
    data class CachePutAmount(val amount: AmountModel?) :
        CacheAction()

    /**
     * @property identifier The obligation identifier
     */
    data class CachePutObligationIdentifier(val identifier: String) : CacheAction()

    /**
     * Carries whether the flow was aborted, so one action covers both ways of leaving the tax
     * transfer.
     */
    data class ExitSelveRia(val isAborted: Boolean) : CacheAction()
}
