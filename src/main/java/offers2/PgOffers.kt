/*
 * Extension helpers that map a domain type to its offer icon group and classify real-time offers.
 * They report whether a navigation targets an offer, and whether an offer renders as a rounded
 * banner, either directly or through a rounded item in a swap carousel.
 */
package offers2

import app.navigation8.RtoOfferNavigation
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import com.calnono.one.common.BasicGPGroup
import com.calnono.one.common.DorteNorGroup
import com.calnono.one.common.GPGroup
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType

fun CommonPrinoMexDomainType.toOfferIcon(): GPGroup? =
    when (this) {
        CommonPrinoMexDomainType.CLASSIC -> DorteNorGroup
        CommonPrinoMexDomainType.SIMPLE -> BasicGPGroup
        // UNDER18 has no icon group, so callers get null.
        CommonPrinoMexDomainType.UNDER18 -> null
    }

/**
 * True only when the navigation is an RtoOfferNavigation and an offer is present.
 */
internal fun InternalNavigation.isOfferNavigation(offer: RealTimeOffer?) = this is RtoOfferNavigation && offer != null

/**
 * && binds tighter than ||, so this is (rounded IconBanner) or hasRoundedItem(). With a null
 * offer, render is null and both sides give false.
 */
internal fun RealTimeOffer?.isRoundedBanner(): Boolean = this?.renderType.let { render ->
    render is Render.IconBanner && render.template == IconBannerTemplateType.ROUNDED
            || this.hasRoundedItem()
}

internal fun RealTimeOffer?.hasRoundedItem(): Boolean {
    val renders = (this?.renderType as? Render.SwapCarrousel)?.renders
    // A missing carousel or an empty render list gives false. For example, [plain banner, rounded
    // banner] gives true.
    return if (renders.orEmpty().isEmpty()) {
        false
    } else with(renders.orEmpty()) {
        any { it is Render.IconBanner && it.template == IconBannerTemplateType.ROUNDED }
    }
}
