/*
 * Immutable record of one legacy card transaction. Both dates are Date objects, the transaction
 * day is a plain string, and it keeps two separate amount fields as well as the original currency.
 */
package legacy.transaction

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.model.legacy.LegacyAmountDTO
import com.calnono.one.domain.model.legacy.LegacyCurrencyDTO
import java.util.Date

@ApiMarker
data class LegacyCardTransactionDTO(
    val balanceCode: String,
    val annotationDate: Date,
    val transactionDay: String,
    val originalCurrency: LegacyCurrencyDTO,
    val amountDTO: LegacyAmountDTO,
    val receiptId: String,
    val amount: LegacyAmountDTO,
    val description: String,
    val operationDate: Date
)
