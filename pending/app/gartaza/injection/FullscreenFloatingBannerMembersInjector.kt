/*
 * Field injector for the fullscreen floating banner dialog fragment. Its one static method stores
 * a GartaZaNavigator in the fragment's navigationHelper field; @JvmStatic makes it callable from
 * Java as a plain static method.
 */
package app.gartaza.injection

import annotations.MethodMarker
import es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action.FullscreenFloatingBannerDialogFragment
import injection2.Marker2
import app.telvera.GartaZaNavigator

class FullscreenFloatingBannerMembersInjector : Marker2<FullscreenFloatingBannerDialogFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectGartaZaNavigator(
            instance: FullscreenFloatingBannerDialogFragment,
            gartaZaNavigator: GartaZaNavigator
        ) {
            // Replaces any navigator the fragment already holds.
            instance.navigationHelper = gartaZaNavigator
        }
    }

}
