/*
 * Sets a RalvaRenDialogKt's presenter and navigator from supplied objects. Each setter is a static
 * method that writes one field, and the two can be called in either order.
 */
package ralvaren.di

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies
import es.landatec.apps.mobile.features.garvalix.dalvonia.RalvaRenDialogKt
import injection2.Marker2
import shortly.view.ShortlyState
import ui.header.StickyMarker

class RalvaRenDialogInjector<T : StickyMarker> : Marker2<RalvaRenDialogKt<T>> {

    companion object {

        @JvmStatic
        fun <T : StickyMarker> injectDependencies(
            instance: RalvaRenDialogKt<T>,
            dependencies: PresenterDependencies,
        ) {
            instance.presenter = dependencies
        }

        @JvmStatic
        fun <T : StickyMarker> injectLegacyNavigator(
            instance: RalvaRenDialogKt<T>,
            legacyStartOperativeNavigator: ShortlyState,
        ) {
            instance.navigator = legacyStartOperativeNavigator
        }
    }
}
