/*
 * One loan transaction's summary with its loan alias, description and amount; operationDate
 * defaults to null, and id satisfies Identifiable.
 */
package loan.model2

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

import java.util.Date

data class LoanTransactionModel(
    override val id: String,
    val loanAlias: String,
    val description: String,
    val amount: AmountModel,
    val operationDate: Date? = null
) : Identifiable
