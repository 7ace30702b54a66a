/*
 * A closed set of row models for an easy-pay input screen: a header with an optional amount, a row
 * with operation and liquidation dates under Int labels, and a payment-plan row. Because the class
 * is sealed, a when can cover every case without else.
 */
package easypay.detail

import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

sealed class EasyPayInputItem {

    data class TransactionDetailHeaderItem(
        val title: String,
        val subtitle: String,
        val amount: AmountModel?
    ) : EasyPayInputItem()

    data class TransactionDetailDoubleItem(
        val labelOperationDate: Int,
        val operationDate: Date?,
        val operationTime: Date?,
        val labelIsLiquidated: Int?,
        val liquidatedDate: Date?
    ) : EasyPayInputItem()


    /**
     * Its fields match those the plan row binder reads. Because they are vars, changing one after
     * creation changes the results of equals and hashCode.
     */
    data class TransactionDetailPlanItem(
        var feeNumber: Pair<Int, Int>,
        var feeAmount: AmountModel?,
        var pendingAmount: AmountModel?,
        var amortizationAmount: AmountModel?,
        var feeDate: Date,
        var nextYear: String,
        var separatorType: EasyPayPaymentItemModel.SeparatorType,
        var hasDashedLine: Boolean
    ) : EasyPayInputItem()
}
