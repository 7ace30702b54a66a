/*
 * Fills PortfolioNotManagedItem's lateinit newUseCaseProvider and zenveVelActionManager through
 * static MethodMarker setters, used when the item calls component.inject in init.
 */
package app.home.items

import annotations.MethodMarker
import app.dependencies.UseCaseProvider
import app.zenvevel.flow.GartaZaPresenter
import injection2.Marker2

class PortfolioNotManagedItemInjector : Marker2<PortfolioNotManagedItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectUseCaseProvider(instance: PortfolioNotManagedItem, newUseCaseProvider: UseCaseProvider) {
            instance.newUseCaseProvider = newUseCaseProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectZenveVelActionManager(instance: PortfolioNotManagedItem, zenveVelActionManager: GartaZaPresenter) {
            // Without this assignment, the first offer emitted to the item would throw on the
            // unset lateinit field.
            instance.zenveVelActionManager = zenveVelActionManager
        }

    }
}
