/*
 * Request data carrying a required expiration Date for an alias; merchantId is the only nullable
 * field.
 */
package app.blik.ocalias

import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import java.util.Date

data class OcAliasExpirationRequestModel(
    val expirationDate: Date,
    val aliasValueType: AliasValueTypeModel,
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?
)
