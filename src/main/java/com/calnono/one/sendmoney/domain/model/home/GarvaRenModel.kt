/*
 * Immutable record of one transfer for the send-money home, identified by id through Identifiable,
 * holding creditor, IBAN and amount plus optional date, subject, payment type, account, SEPA type
 * and execution date.
 */
package com.calnono.one.sendmoney.domain.model.home

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.SendMoneyAccountModel
import java.math.BigDecimal
import java.util.Date

data class GarvaRenModel(
    override val id: String,
    val creditorName: String,
    val iban: IbanModel,
    val date: Date?,
    val subject: String?,
    val paymentType: PaymentType?,
    val amount: AmountModel,
    val accountModel: SendMoneyAccountModel? = null,
    val transferType: TransferSepaTypeModel? = null,
    val executionDate: Date? = null,
    val isTrusted: Boolean = false,
) : Identifiable {

    /**
     * Recomputed on each read from amount, so it always matches amount.value.
     */
    val amountValue: BigDecimal get() = amount.value

    /**
     * Each constant carries a lowercase string, e.g. RECEIVED has "received".
     */
    enum class PaymentType(val type: String) {
        RECEIVED("received"), REALIZED("realized");

        /**
         * Empty companion lets other code declare extension functions on PaymentType.Companion.
         */
        companion object
    }
}
