/*
 * Maps BLIK transaction models to string resource ids: recurring ones by invitation flag and
 * amount, and regular ones by transaction type. Both functions are stateless and static for Java
 * callers.
 */
package blik.labels

import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel

object BlikTransactionTypeLabels {

    @JvmStatic
    fun getRecurringLabelRes(model: BlikRecurringTransactionModel): Int =
        when {
            // Non-invitation recurring transactions always get recurringLabel, and the amount is
            // only checked for invitations.
            !model.isInvitation -> ResourceIds2.recurringLabel
            model.amount.isZero() -> ResourceIds2.invitationZeroAmountLabel
            else -> ResourceIds2.invitationAmountLabel
        }

    /**
     * The when over the enum has no else branch, so adding a type value stops compilation here
     * until it is mapped.
     */
    @JvmStatic
    fun BlikRegularTransactionModel.getTypeLabelRes(): Int =
        when (this.type) {
            BlikTransactionTypeModel.PURCHASES -> ResourceIds2.purchasesLabel
            BlikTransactionTypeModel.CASHBACK -> ResourceIds2.cashbackLabel
            BlikTransactionTypeModel.ATM_WITHDRAWAL -> ResourceIds2.atmWithdrawalLabel
            BlikTransactionTypeModel.CASH_ADVANCE -> ResourceIds2.cashAdvanceLabel
            BlikTransactionTypeModel.WEB_PURCHASES -> ResourceIds2.webPurchasesLabel
            // POS and web refunds share one label.
            BlikTransactionTypeModel.POS_REFUND -> ResourceIds2.refundLabel
            BlikTransactionTypeModel.WEB_REFUND -> ResourceIds2.refundLabel
            BlikTransactionTypeModel.ATM_WITHDRAWAL_PSP -> ResourceIds2.atmWithdrawalPspLabel
            BlikTransactionTypeModel.PAY_BY_LINK -> ResourceIds2.payByLinkLabel
            // error() throws IllegalStateException, so callers must not pass a regular model of
            // this type.
            BlikTransactionTypeModel.AUTO_PAYMENT ->
                error("Invalid transaction type")

        }
}
