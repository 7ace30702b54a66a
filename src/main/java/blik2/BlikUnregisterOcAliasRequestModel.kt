/*
 * Carries the alias identity and an optional reason for unregistering it.
 */
package blik2

import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel

data class BlikUnregisterOcAliasRequestModel(
    val aliasType: BlikOcAliasTypeModel,
    val alias: String,
    val acquirerId: Int?,
    val merchantId: String?,
    val unregisterReason: String?,
)
