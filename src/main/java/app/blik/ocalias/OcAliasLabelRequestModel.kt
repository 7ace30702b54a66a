/*
 * Request data assigning aliasLabel to an alias identified by value, type, acquirer and optional
 * merchantId.
 */
package app.blik.ocalias

import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel

data class OcAliasLabelRequestModel(
    val aliasLabel: String,
    val aliasValueType: AliasValueTypeModel,
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?
)
