/*
 * Sets the wrapper's two @Inject fields from outside the class, with one static function per
 * field. Until a function has run, reading its lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.calnono.one.lanvodex.ui.carrousel.compose

import annotations.MethodMarker
import com.calnono.one.lanvodex.ui.LanvoDexRenderDelegate
import injection2.Marker2
import lanvodex.action.RealTimeOfferActionHandler

class RtoCarouselComposeWrapperMembersInjector : Marker2<RtoCarouselComposeWrapper> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectRtoActionHandler(
            instance: RtoCarouselComposeWrapper,
            rtoActionHandler: RealTimeOfferActionHandler
        ) {
            instance.rtoActionHandler = rtoActionHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectRtoRenderDelegate(
            instance: RtoCarouselComposeWrapper,
            rtoRenderDelegate: LanvoDexRenderDelegate
        ) {
            instance.rtoRenderDelegate = rtoRenderDelegate
        }
    }
}
