/*
 * Picks the view model for one insurance saving product in a basket section, using a legacy flag
 * from the configuration. Either result is returned as a ClassicPGItemViewModel typed on
 * InsuranceSaving. Neither item receives the configuration object itself.
 */
package app.home.basket

import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.InsuranceSavingDecoratedItem
import app.home.items.InsuranceSavingItem
import app.home.offers.ClassicPGItemViewModel
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

/**
 * Legacy and Decorated implementations for InsuranceSavingItem
 */
object InsuranceSavingFactory {
    /**
     * The condition is negated, so the decorated item is built by default and the plain item only
     * when isLegacySaving returns true.
     */
    fun createSavingItem(
        component: ApplicationComponent,
        privateNavigator: PrivateHomeNavigator,
        globalNavigator: NavigationCommands,
        insurance: InsuranceSaving,
        isLastItem: Boolean,
        isDetailEnabled: Boolean,
        discreteMode: Boolean,
        tags: OfferCard.BasketTags.DepositSectionTags,
        legacyConfig: LegacyConfig
    ): ClassicPGItemViewModel<InsuranceSaving, *> =
        if (!legacyConfig.isLegacySaving()) {
            // Legacy flag clear: build the decorated saving item.
            InsuranceSavingDecoratedItem(
                component,
                privateNavigator,
                globalNavigator,
                insurance,
                isLastItem,
                isDetailEnabled,
                discreteMode,
                tags
            )
        } else {
            // Legacy flag set: build the plain saving item from the same product, tags and flags.
            InsuranceSavingItem(
                component,
                privateNavigator,
                globalNavigator,
                insurance,
                isDetailEnabled,
                isLastItem,
                discreteMode,
                tags
            )
        }
}
