/*
 * Injects a LanvoDexRenderDelegate into a RealTimeOfferView by assigning its rtoRenderDelegate
 * property in a static bind method.
 */
package com.calnono.one.lanvodex.ui

import annotations.MethodMarker as c_2
import dagger.MembersInjector as b_2

internal class RealTimeOfferViewBinder : b_2<RealTimeOfferView> {

    companion object {
        @c_2
        @JvmStatic
        fun bind(view: RealTimeOfferView, rtoRenderDelegate: LanvoDexRenderDelegate) {
            view.rtoRenderDelegate = rtoRenderDelegate
        }
    }

}
