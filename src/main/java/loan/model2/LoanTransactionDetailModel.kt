/*
 * Carries the full detail of one loan transaction, identified through Identifiable by id; only id,
 * alias, description and amount are required, while the dates, the fee, capital, interest and
 * pending amounts and the recipient fields default to null.
 */
package loan.model2

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class LoanTransactionDetailModel(
    override val id: String,
    val alias: String,
    val description: String,
    val amount: AmountModel,
    val operationDate: Date? = null,
    val bookingDate: Date? = null,
    val feeAmount: AmountModel? = null,
    val capital: AmountModel? = null,
    val interestAmount: AmountModel? = null,
    val pendingAmount: AmountModel? = null,
    val recipientAccountNumber: String? = null,
    val recipientData: String? = null
) : Identifiable
