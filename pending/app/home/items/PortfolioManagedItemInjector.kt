/*
 * Supplies PortfolioManagedItem's two lateinit dependencies through static MethodMarker setters,
 * one per field, for the item's component.inject call in init.
 */
package app.home.items

import annotations.MethodMarker
import app.dependencies.UseCaseProvider
import app.zenvevel.flow.GartaZaPresenter
import injection2.Marker2

class PortfolioManagedItemInjector : Marker2<PortfolioManagedItem> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectUseCaseProvider(instance: PortfolioManagedItem, newUseCaseProvider: UseCaseProvider) {
            // newUseCaseProvider supplies the managed-portfolio offer use case that the item
            // observes after a successful load.
            instance.newUseCaseProvider = newUseCaseProvider
        }

        @JvmStatic
        @MethodMarker
        fun injectZenveVelActionManager(instance: PortfolioManagedItem, zenveVelActionManager: GartaZaPresenter) {
            instance.zenveVelActionManager = zenveVelActionManager
        }

    }
}
