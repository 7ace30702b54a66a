/*
 * Wraps a FloatingBannerActionDTO and exposes its fields. Action and banner are rebuilt through
 * Action.create and Banner.create on every read rather than stored.
 */
package es.landatec.apps.domain.domain_objects.pull_offers

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.FloatingBannerActionDTO

class FloatingBannerAction private constructor(
    val actionDTO: FloatingBannerActionDTO
) {
    val action: Action get() = Action.create(actionDTO.action)
    val banner: Banner get() = Banner.create(actionDTO.banner)
    val closeTime: Int get() = actionDTO.closeTime
    val type: ActionDTO.Type? get() = actionDTO.type
    val isTransparentClosure: Boolean get() = actionDTO.transparentClosure

    companion object {
        /**
         * Callers must pass a FloatingBannerActionDTO; any other ActionDTO subtype fails this cast
         * with a ClassCastException.
         */
        fun create(actionDTO: ActionDTO): FloatingBannerAction = FloatingBannerAction(actionDTO as FloatingBannerActionDTO)
    }
}
