/*
 * Turns each kind of limits model into its matching DTO, copying every bound's remaining, max and
 * current values unchanged into a LimitItem. Callers pass any LimitsModel to mapLimits, which
 * picks the DTO shape by the model's concrete type and converts each bound through mapBound.
 */
package app.limits.mapping

import app.limits.CompanyLimitsModel
import app.limits.IndividualLimitsDataModel
import app.limits.LimitModel
import app.limits.LimitsModel
import app.limits.MiniCompanyLimitsDataModel
import app.limits.ProxyLimitsDataModel
import app.limits.model.IndividualLimitsModel
import app.limits.model.LimitItem
import app.limits.model.LimitsDto
import app.limits.model.MiniCompanyLimitsModel
import app.limits.model.ProxyLimitsModel
import app.limits.model.SingleBoundLimit

class LimitsMapper {

    /**
     * Copies the three values field by field; no bound is checked or recomputed here.
     */
    private fun LimitModel.mapBound() = LimitItem(
        remaining = remaining,
        max = max,
        current = current
    )

    /**
     * With no else branch, adding another LimitsModel subtype stops this from compiling until a
     * branch is added; a company model yields a single-bound DTO.
     */
    fun mapLimits(limits: LimitsModel): LimitsDto = when (limits) {
        is IndividualLimitsDataModel -> IndividualLimitsModel(
            mobile = limits.mobile.mapBound(),
            withoutAuthorization = limits.withoutAuthorization.mapBound(),
            withAuthorization = limits.withAuthorization.mapBound(),
        )
        is ProxyLimitsDataModel -> ProxyLimitsModel(
            proxy = limits.proxy.mapBound(),
            mobile = limits.mobile.mapBound(),
            withoutAuthorization = limits.withoutAuthorization.mapBound(),
            withAuthorization = limits.withAuthorization.mapBound()
        )
        is CompanyLimitsModel -> SingleBoundLimit(
            limitItem = limits.company.mapBound()
        )
        is MiniCompanyLimitsDataModel -> MiniCompanyLimitsModel(
            company = limits.company.mapBound(),
            mobile = limits.mobile.mapBound(),
            withoutAuthorization = limits.withoutAuthorization.mapBound(),
            withAuthorization = limits.withAuthorization.mapBound()
        )
    }
}
