/*
 * Holds one account transaction as a data class. Five fields are required: amount, description,
 * operationDate, balance and dgoNumber. Every other field is nullable, defaults to null and can be
 * skipped with named arguments. Equality and copy compare every field by value.
 */
package pfm.signal

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.model.legacy.LegacyAmountDTO
import java.util.Date

@ApiMarker
data class LegacyAccountTransactionDTO(
    val amount: LegacyAmountDTO,
    val description: String,
    val operationDate: Date,
    val balance: LegacyAmountDTO,
    val dgoNumber: PfmPlaceholder,
    val annotationDate: Date? = null,
    val valueDate: Date? = null,
    val transactionNumber: String? = null,
    val transactionType: String? = null,
    val productSubtypeCode: String? = null,
    val transactionDay: String? = null,
    val statusPdf: String? = null,
    val recipientAccountNumber: String? = null,
    val recipientData: String? = null,
    val status: String? = null,
    val senderData: String? = null,
    val senderAccountNumber: String? = null,
    val newContract: PfmPlaceholder? = null,
    val receiptId: String? = null,
)
