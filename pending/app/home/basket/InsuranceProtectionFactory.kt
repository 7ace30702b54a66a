/*
 * Picks the view model for one insurance protection product in a basket section. A legacy flag
 * from the configuration decides between the two item types. Both branches get the same eight
 * arguments in the same order, and either result is returned as a ClassicPGItemViewModel typed on
 * InsuranceProtection, so callers can treat them alike.
 */
package app.home.basket

import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.InsuranceItem
import app.home.items.InsuranceProtectionItem
import app.home.offers.ClassicPGItemViewModel
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

/**
 * Legacy and current implementations for InsuranceProtection items
 */
object InsuranceProtectionFactory {
    /**
     * The config is read only for its isLegacyInsurance flag and is not passed to the item; every
     * other argument is forwarded unchanged.
     */
    fun createProtectionItem(
        component: ApplicationComponent,
        privateNavigator: PrivateHomeNavigator,
        globalNavigator: NavigationCommands,
        insurance: InsuranceProtection,
        isLastItem: Boolean,
        isDetailEnabled: Boolean,
        discreteMode: Boolean,
        tags: OfferCard.BasketTags.DepositSectionTags,
        legacyConfig: LegacyConfig
    ): ClassicPGItemViewModel<InsuranceProtection, *> =
        if (legacyConfig.isLegacyInsurance()) {
            // Legacy flag set: build the older insurance item.
            InsuranceItem(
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
            // Legacy flag clear: build the protection item.
            InsuranceProtectionItem(
                component,
                privateNavigator,
                globalNavigator,
                insurance,
                isLastItem,
                isDetailEnabled,
                discreteMode,
                tags
            )
        }
}
