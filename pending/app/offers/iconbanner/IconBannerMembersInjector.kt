/*
 * Static helpers that each assign one injected dependency onto an IconBannerComposeWrapper's
 * lateinit field. This lets the wrapper's click handling use rtoActionHandler, and
 * rtoRenderDelegate is set alongside it.
 */
package app.offers.iconbanner

import annotations.MethodMarker
import com.calnono.one.lanvodex.ui.LanvoDexRenderDelegate
import injection.MemberInjector
import lanvodex.action.RealTimeOfferActionHandler

class IconBannerMembersInjector : MemberInjector<IconBannerComposeWrapper> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectRtoActionHandler(instance: IconBannerComposeWrapper, rtoActionHandler: RealTimeOfferActionHandler) {
            instance.rtoActionHandler = rtoActionHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectRtoRenderDelegate(instance: IconBannerComposeWrapper, rtoRenderDelegate: LanvoDexRenderDelegate) {
            instance.rtoRenderDelegate = rtoRenderDelegate
        }
    }
}
