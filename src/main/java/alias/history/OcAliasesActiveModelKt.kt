/*
 * Builds the history request for an active alias by copying its identifiers and value type and
 * adding the page number the caller passes.
 */
package alias.history

import app.blik.ocalias.OcAliasHistoryRequestModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel

fun OcAliasesActiveModel.toRequest(
    pageNumber: Int,
): OcAliasHistoryRequestModel =
    OcAliasHistoryRequestModel(
        alias = alias,
        acquirerId = acquirerId,
        merchantId = merchantId,
        aliasType = this.aliasValueType,
        pageNumber = pageNumber,
    )
