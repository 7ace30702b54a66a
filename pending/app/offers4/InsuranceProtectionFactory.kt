/*
 * Picks the adapter that renders an InsuranceProtection. It returns
 * LegacyInsuranceProtectionAdapter when legacyConfig.useLegacyProtectionAdapter() is true and
 * InsuranceProtectionAdapter otherwise, and both get the same nine arguments in the same order.
 */
package app.offers4

import android.content.Context

import com.calnono.one.domain.usecase.legacy.UseCaseHandler

import app.products.adapter.ProductAdapter

import currency.format.LegacyConfig

import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection

import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

import com.calnono.one.presentation.navigation.NavigationCommands

import productlayout.OfferCard

object InsuranceProtectionFactory {
    /**
     * legacyConfig is read only for this choice and is not passed on. The star-projected return
     * type hides which view holder the chosen adapter uses, so callers treat both alike.
     */
    fun create(
        context: Context,
        useCaseHandler: UseCaseHandler,
        privateNavigator: PrivateHomeNavigator,
        globalNavigator: NavigationCommands,
        insurance: InsuranceProtection,
        isDetailEnabled: Boolean,
        discreteMode: Boolean,
        isFirstItem: Boolean,
        tags: OfferCard.OfferCardTexts.Tags?,
        legacyConfig: LegacyConfig
    ): ProductAdapter<InsuranceProtection, *> =
        if (legacyConfig.useLegacyProtectionAdapter()) {
            // Binds into TransactionDetailView2 rows.
            LegacyInsuranceProtectionAdapter(
                context,
                useCaseHandler,
                privateNavigator,
                globalNavigator,
                insurance,
                isDetailEnabled,
                discreteMode,
                isFirstItem,
                tags
            )
        } else {
            // Binds into InsuranceDetailViewHolder cards.
            InsuranceProtectionAdapter(
                context,
                useCaseHandler,
                privateNavigator,
                globalNavigator,
                insurance,
                isDetailEnabled,
                discreteMode,
                isFirstItem,
                tags
            )
        }
}
