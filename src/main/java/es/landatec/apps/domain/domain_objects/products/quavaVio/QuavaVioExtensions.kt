/*
 * Maps each QuavaVioDTO to a GpQuavaVioModel field by field and keeps the list order. The current
 * balance is always converted, while the counter-value and pending-inclusive balances stay null
 * when the DTO has none.
 */
package es.landatec.apps.domain.domain_objects.products.quavaVio

import es.landatec.apps.domain.extensions.toAmountModel
import com.calnono.one.sanlibrary.v3.common.dto.QuavaVioDTO
import gp.model.GpQuavaVioModel

fun List<QuavaVioDTO>.toDomain() = map { dto ->
    GpQuavaVioModel(
        id = dto.accountId,
        alias = dto.alias,
        displayId = dto.identification,
        currentBalance = dto.currentBalance.toAmountModel(),
        counterValueCurrentBalance = dto.counterValueCurrentBalance?.toAmountModel(),
        balanceIncludingPending = dto.balanceIncludingPending?.toAmountModel(),
        subType = dto.subType
    )
}
