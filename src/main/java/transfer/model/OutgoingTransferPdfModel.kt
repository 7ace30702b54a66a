/*
 * Carries the fields used to render an outgoing transfer as a PDF, with accounts given as
 * IbanModel values and some extra amounts optional.
 */
package transfer.model

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

/**
 * The last three properties default to null, so callers may leave out costs, periodicity and owed
 * amount.
 */
data class OutgoingTransferPdfModel(
    val originAccountAlias: String?,
    val creditorAccount: IbanModel,
    val beneficiaryName: String,
    val debtorAccount: IbanModel,
    val amount: AmountModel,
    val subject: String?,
    val requestExecutionDate: Date?,
    val costsAmount: AmountModel? = null,
    val periodicity: String? = null,
    val owedAmount: AmountModel? = null
)
