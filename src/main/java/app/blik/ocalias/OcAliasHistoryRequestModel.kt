/*
 * Request for one history page of an alias, chosen by pageNumber; merchantId is nullable.
 */
package app.blik.ocalias

import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel

data class OcAliasHistoryRequestModel(
    val alias: String,
    val acquirerId: Int,
    val merchantId: String?,
    val aliasType: AliasValueTypeModel,
    val pageNumber: Int
)
