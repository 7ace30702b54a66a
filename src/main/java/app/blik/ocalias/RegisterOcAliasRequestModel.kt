/*
 * Alias registration request without acquirer or merchant fields; expirationDate is nullable.
 */
package app.blik.ocalias

import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import java.util.Date

data class RegisterOcAliasRequestModel(
    val aliasType: AliasValueTypeModel,
    val alias: String,
    val expirationDate: Date?
)
