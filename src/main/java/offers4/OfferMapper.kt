/*
 * Converts offer DTOs into domain Offer values, mapping the nested banner and action.
 */
package offers4

import com.calnono.one.domain.common.gartaza.Banner
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.OfferAction
import com.calnono.one.publicfiles.zenvevel.offer.model.OfferDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO

/**
 * A missing banner becomes null. So does one whose Banner construction throws, via runCatching. A
 * null url or accessibility description becomes an empty string.
 */
fun OfferDTO.toOffer(): Offer {
    return Offer(
        id = this.id,
        banner = this.banner?.runCatching {
            Banner(
                width = this.width,
                height = this.height,
                url = this.url.orEmpty(),
                accessibilityDescription = this.accessibilityDescription.orEmpty()
            )
        }?.getOrNull(),
        description = this.description,
        action = this.action.toOfferAction(),
        transparentClosure = this.transparentClosure
    )
}

fun ActionDTO.toOfferAction(): OfferAction {
    // BUBBLE_BANNER and NO_ACTION map to their namesakes. Any other type maps to ANY_ACTION,
    // including types added to ActionDTO.Type later.
    return when (this.type) {
        ActionDTO.Type.BUBBLE_BANNER -> OfferAction.BUBBLE_BANNER
        ActionDTO.Type.NO_ACTION -> OfferAction.NO_ACTION
        else -> OfferAction.ANY_ACTION
    }
}
