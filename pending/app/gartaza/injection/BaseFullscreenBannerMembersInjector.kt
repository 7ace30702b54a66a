/*
 * Field injector for the generic fullscreen floating banner dialog fragment. Its single static
 * entry point hands a GartaZaPresenter to the fragment's presenter field, and the type parameter T
 * only carries the fragment's own StickyMarker bound through to the injected instance.
 */
package app.gartaza.injection

import annotations.MethodMarker
import es.landatec.apps.mobile.features.shared.pull_offer.container.fullscreen_dialog_action.BaseFullscreenFloatingBannerDialogFragment
import ui.header.StickyMarker
import injection2.Marker2
import app.zenvevel.flow.GartaZaPresenter

class BaseFullscreenBannerMembersInjector<T : StickyMarker?> : Marker2<BaseFullscreenFloatingBannerDialogFragment<T>> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun <T : StickyMarker?> injectZenveVelActionManager(
            instance: BaseFullscreenFloatingBannerDialogFragment<T>,
            zenveVelActionManager: GartaZaPresenter
        ) {
            // Overwrites any presenter the fragment already holds.
            instance.presenter = zenveVelActionManager
        }
    }

}
