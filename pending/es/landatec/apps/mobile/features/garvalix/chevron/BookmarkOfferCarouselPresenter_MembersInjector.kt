/*
 * Assigns BookmarkOfferCarouselPresenter's two lateinit dependencies, the GartaZaPresenter action
 * manager and the PrivateHomeNavigator, with one static method per field. Each must run before the
 * presenter reads that field, since reading an unset lateinit throws.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import app.zenvevel.flow.GartaZaPresenter
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import dagger.MembersInjector

class BookmarkOfferCarouselPresenter_MembersInjector : MembersInjector<BookmarkOfferCarouselPresenter> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectGartaZaActionManager(
            instance: BookmarkOfferCarouselPresenter,
            gartaZaActionManager: GartaZaPresenter
        ) {
            instance.gartaZaActionManager = gartaZaActionManager
        }

        @JvmStatic
        @MethodMarker
        fun injectPrivateNavigator(
            instance: BookmarkOfferCarouselPresenter,
            privateNavigator: PrivateHomeNavigator
        ) {
            instance.privateNavigator = privateNavigator
        }
    }
}
