/*
 * Groups Alerts24 products into the four sections of the notification settings screen: accounts
 * and cards, savings, credit cards, and online banking and app. The three product sections filter
 * the input by type and flatten each product into view items through the injected mapper. The
 * fourth section ignores the input and is built from localized strings, with an FX entry added
 * only when the service reports it is available. The class keeps no state of its own apart from
 * its injected dependencies.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product

import androidx.annotation.StringRes
import com.calnono.flame.components.view.v2.product.ProductCardAccessibilityBuilder
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24ProductTypeModel
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import injection.config.AppScope
import alerts24.Alerts24Service
import alerts24.model.Alerts24ProductModel
import productdata.Alerts24Products
import app.alerts.product.AlertsProductViewMapper
import productmodel.Alerts24ProductItem
import alerts24.sections.Alerts24ProductSection
import alerts24.sections.Alerts24ProductSections
import app.resources5.LocalizedStrings
import resources.ResourceIds

@AppScope
class Alerts24ProductGroupsBuilder(
    private val stringLoader: LocalizedStrings,
    private val alerts24ProductsMapper: AlertsProductViewMapper,
    private val notificationRepository: Alerts24Service
) {

    /**
     * The input list is filtered once per product section, and products of any other type are
     * dropped. An empty product list still gives three product sections with no items, while the
     * online banking section always holds at least one item.
     */
    fun build(alerts24Products: Alerts24Products): Alerts24ProductSections {
        return Alerts24ProductSections(
            accountsAndCardsSection = buildAccountGroup(alerts24Products),
            savingsSection = buildSavingsGroup(alerts24Products),
            creditCardSection = buildCreditCardGroup(alerts24Products),
            onlineBankingAndAppSection = buildOnlineBankingGroup()
        )
    }

    private fun buildAccountGroup(alerts24Products: Alerts24Products): Alerts24ProductSection {
        return buildProductGroup(
            headerRes = ResourceIds.accountsAndCardsTitle,
            list = alerts24Products.products.filter {
                it.type == Alerts24ProductTypeModel.ACCOUNT
            }
        )
    }

    private fun buildSavingsGroup(alerts24Products: Alerts24Products): Alerts24ProductSection {
        return buildProductGroup(
            headerRes = ResourceIds.savingsSectionTitle,
            list = alerts24Products.products.filter {
                it.type == Alerts24ProductTypeModel.SAVING
            }
        )
    }

    private fun buildCreditCardGroup(alerts24Products: Alerts24Products): Alerts24ProductSection {
        return buildProductGroup(
            headerRes = ResourceIds.creditCardsSectionTitle,
            list = alerts24Products.products.filter {
                it.type == Alerts24ProductTypeModel.CREDIT_CARD
            }
        )
    }

    /**
     * flatMap lets one product produce zero, one or many view items. Item order follows the input
     * order first and the mapper's order within each product.
     */
    private fun buildProductGroup(@StringRes headerRes: Int, list: List<Alerts24ProductModel>) =
        Alerts24ProductSection(
            headerTextRes = headerRes,
            items = list.flatMap { product -> alerts24ProductsMapper.toViewItems(product) }
        )

    private fun buildOnlineBankingGroup(): Alerts24ProductSection {
        return Alerts24ProductSection(
            headerTextRes = ResourceIds.onlineBankingSectionTitle,
            items = buildList {
                add(
                    Alerts24ProductItem.OtherItem(
                        title = stringLoader.getString(ResourceIds.onlineBankingAndAppTitle).toString(),
                        type = Alerts24SubscriptionsNonProductType.ONLINE_BANKING,
                        accessibility = ProductCardAccessibilityBuilder().build()
                    )
                )
                // Availability is checked on every build call, so the same builder can return one
                // item on one call and two on the next. For example, when the service is
                // unavailable the section holds only the online banking item.
                if (notificationRepository.isAvailable()) {
                    add(
                        Alerts24ProductItem.OtherItem(
                            title = stringLoader.getString(ResourceIds.fxExchangeTitle).toString(),
                            type = Alerts24SubscriptionsNonProductType.FX,
                            accessibility = ProductCardAccessibilityBuilder().build()
                        )
                    )
                }
            }
        )
    }
}
