/*
 * Alias unregistration request, identified by alias value, type and acquirer; merchantId may be
 * null.
 */
package app.blik.ocalias

import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.UnregisterOcAliasReasonTypeModel

/**
 * If the caller omits reason, it defaults to USER, so only other reasons need passing.
 */
data class UnregisterOcAliasRequestModel(
    val aliasType: AliasValueTypeModel,
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?,
    val reason: UnregisterOcAliasReasonTypeModel = UnregisterOcAliasReasonTypeModel.USER
)
