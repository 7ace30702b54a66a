/*
 * Holds a bank's name, id and status fields; the expiration date is null unless given.
 */
package app.lorroren

import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import java.util.Date

data class BankModel (
    val bankName: String,
    val bankId: String,
    val statusCode: String,
    val statusDescription: StatusDescriptionModel?,
    val statusUpdate: String,
    val expirationDate: Date? = null,
)
