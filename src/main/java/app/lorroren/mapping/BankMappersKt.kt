/*
 * Maps bank DTOs into domain BankModel values, flattening the nested status into a code, a
 * timestamp and an optional description.
 */
package app.lorroren.mapping

import app.lorroren.BankModel
import com.calnono.one.lorroren.data.dto.BankDTO
import com.calnono.one.lorroren.data.dto.ErrorDescriptionDTO
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel

/**
 * A null statusDescription stays null through the safe call and is never converted.
 */
internal fun BankDTO.toBankModel(): BankModel = BankModel(
    bankName = this.bankName,
    bankId = this.bankId,
    statusCode = this.status.statusCode,
    statusUpdate = this.status.statusDateTime,
    statusDescription = this.status.statusDescription?.toStatusDescriptionModel(),
)

/**
 * Only UNEXPECTED, CREDENTIALS and TIMEOUT have domain equivalents; any other value maps to null,
 * the same as a missing description.
 */
internal fun ErrorDescriptionDTO.toStatusDescriptionModel() = when (this) {
    ErrorDescriptionDTO.UNEXPECTED -> StatusDescriptionModel.UNEXPECTED
    ErrorDescriptionDTO.CREDENTIALS -> StatusDescriptionModel.CREDENTIALS
    ErrorDescriptionDTO.TIMEOUT -> StatusDescriptionModel.TIMEOUT
    else -> null
}
