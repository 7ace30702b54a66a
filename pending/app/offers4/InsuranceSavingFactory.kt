/*
 * Chooses the adapter for an InsuranceSaving from legacyConfig.isInsuranceSavingDetailed(). It
 * builds a plain InsuranceSavingItem when that returns false and an InsuranceSavingDetailedItem
 * when it returns true.
 */
package app.offers4

import android.content.Context

import com.calnono.one.domain.usecase.legacy.UseCaseHandler

import app.products.adapter.ProductAdapter

import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

import com.calnono.one.presentation.navigation.NavigationCommands

import app.payments.AmountFormatter

import currency.format.LegacyConfig

import productlayout.OfferCard

object InsuranceSavingFactory {
    /**
     * isInsuranceSavingBalanceEnabled and decorator reach only the detailed branch, so they have
     * no effect when the plain item is built. Every other argument is passed by name to whichever
     * item is created.
     */
    fun create(
        context: Context,
        useCaseHandler: UseCaseHandler,
        privateNavigator: PrivateHomeNavigator,
        globalNavigator: NavigationCommands,
        insurance: InsuranceSaving,
        isDetailEnabled: Boolean,
        isInsuranceSavingBalanceEnabled: Boolean,
        discreteMode: Boolean,
        isFirstItem: Boolean,
        tags: OfferCard.OfferCardTexts.DetailTags?,
        legacyConfig: LegacyConfig,
        decorator: AmountFormatter
    ): ProductAdapter<InsuranceSaving, *> {

        // Because of the negation, a false config value builds the plain item, and switching the
        // value to true moves the saving cards built here to the detailed item.
        return if (!legacyConfig.isInsuranceSavingDetailed()) {
            InsuranceSavingItem(
                context = context,
                useCaseHandler = useCaseHandler,
                privateNavigator = privateNavigator,
                globalNavigator = globalNavigator,
                insurance = insurance,
                isDetailEnabled = isDetailEnabled,
                discreteMode = discreteMode,
                isFirstItem = isFirstItem,
                tags = tags
            )
        } else {
            // Gets the formatter directly as productDecorator, alongside the balance flag that the
            // plain item never receives.
            InsuranceSavingDetailedItem(
                context = context,
                useCaseHandler = useCaseHandler,
                privateNavigator = privateNavigator,
                globalNavigator = globalNavigator,
                insurance = insurance,
                isDetailEnabled = isDetailEnabled,
                isInsuranceSavingBalanceEnabled = isInsuranceSavingBalanceEnabled,
                discreteMode = discreteMode,
                isFirstItem = isFirstItem,
                tags = tags,
                productDecorator = decorator
            )
        }

    }
}
