/*
 * Carries the fields for registering a BLIK OC alias, with optional merchant, expiry and platform
 * data.
 */
package blik2

import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import java.util.Date

data class BlikRegisterOcAliasRequestModel(
    val aliasLabel: String,
    val aliasType: BlikOcAliasTypeModel,
      val alias: String,
    val acquirerId: Int?,
    val merchantId: String?,
    val expirationDate: Date?,
    val aliasUrl: String?,
      val platform: String?,
    val registerInPsp: Boolean
)
