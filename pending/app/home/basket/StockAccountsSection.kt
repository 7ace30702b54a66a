/*
 * Builds the expandable basket section for stock accounts, extending PgBasket with an optional
 * offer banner. The total comes from the global position wrapper for the ownership filter, and the
 * texts come from string resources. The open state is stored in and saved to the user's basket
 * preferences. loadItems produces account rows in order, then a banner when an offer was supplied,
 * then a summary row only when at least one account is visible.
 */
package app.home.basket

import app.common.view.formatSectionAmount
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.GartaZaBannerItem
import app.home.items.StockAccountItem
import app.home.offers.ProductSummaryItem
import app.renverex.BasketItemHolder
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

/**
 * The offer is passed to the base, and loadItems reads it back to append the banner row.
 */
class StockAccountsSection(
    private val component: ApplicationComponent,
    private val navigator: PrivateHomeNavigator,
    callbackAction: PgBasket.BasketCallback,
    private val pgUserPref: UserPref,
    private var globalPositionWrapper: GlobalPositionWrapper,
    private var filter: OwnershipProfile,
    offer: Offer?,
    private val location: GartaZaLocation,
    discreteMode: Boolean,
    private val tags: OfferCard.BasketTags?,
    private val flowUseCaseExecutor: LifecycleAwareFlowUseCaseHandler
) : PgBasket(component, callbackAction, offer, discreteMode) {
    override fun title(): CharSequence = stringLoader.getString(ResourceIds2.stockAccountsTitle)

    /**
     * The safe call leaves the text null when no stock total exists; otherwise the total is
     * formatted at three-quarter scale.
     */
    override fun amountText(): CharSequence? =
        globalPositionWrapper.getTotalStock(filter)?.formatSectionAmount(scale = TypeScale.THREE_QUARTERS_SCALED)

    override fun subtitle(): CharSequence = stringLoader.getString(ResourceIds2.summaryLabel)

    /**
     * Reports open whenever there are no visible accounts, even if the stored flag is false.
     */
    override fun isExpanded(): Boolean = pgUserPref.pgBasketsPrefsBO.isStockBoxOpen or !hasVisibleItems()

    /**
     * This result feeds isExpanded, so it also decides whether an empty section is shown open.
     */
    override fun hasVisibleItems() = !globalPositionWrapper.stockAccounts.getVisibles().isEmpty()

    /**
     * Only a real change of state updates the preferences and calls saveBasketPrefs.
     */
    override fun setExpanded(expanded: Boolean) {
        if (pgUserPref.pgBasketsPrefsBO.isStockBoxOpen != expanded) {
            pgUserPref.pgBasketsPrefsBO.isStockBoxOpen = expanded
            saveBasketPrefs(pgUserPref)
        }
    }

    /**
     * The alert is hidden after the base binding, and optional tag texts are bound last.
     */
    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        headerViewHolder.setAlertVisible(false)
        tags?.let { bindHeaderTexts(headerViewHolder) }
    }

    /**
     * With four visible accounts, only index 3 gets lastItem true. Rows take discreteMode from
     * isEnabled(), and every row shares the same flow use case executor.
     */
    override fun loadItems() {
        val visibles = globalPositionWrapper.stockAccounts.getOrderedVisibles(filter)
        visibles.forEachIndexed { index, accounts ->
            val item = StockAccountItem(
                component,
                navigator,
                accounts,
                lastItem = index == visibles.lastIndex,
                discreteMode = isEnabled(),
                tags = OfferCard.BasketTags.DepositSectionTags.StockItemTags,
                flowUseCaseExecutor = flowUseCaseExecutor
            )
            items.add(item)
        }
        // The banner follows the account rows and receives visibles.isEmpty(), which is true when
        // it is the section's only content row.
        offer?.let {
            val gartaZaItemViewModel =
                GartaZaBannerItem(context, component, navigator, it, location, this, visibles.isEmpty())
            items.add(gartaZaItemViewModel)
        }
        // The summary row is omitted for an empty section, so its null-able amount never shows
        // without accounts.
        if (visibles.isNotEmpty()) {
            items.add(
                ProductSummaryItem(
                    subtitle(),
                    amountText(),
                    isEnabled(),
                    OfferCard.BasketTags.SectionActionTags.StockFooterTags
                )
            )
        }
    }

    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        tags?.name?.let { headerViewHolder.setLabelAltTag(text = it) }
        tags?.totalLabel?.let { headerViewHolder.setLabelTag(text = it) }
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(text = it) }
        tags?.view?.let { headerViewHolder.setBasketTag(it) }
        tags?.currency?.let { headerViewHolder.setBreakdownTag(text = it) }
        // The checked tag carries a suffix for the open or closed state
        if (isExpanded()) {
            // An expanded header, which includes any empty section, gets the deposit suffix after
            // the arrow tag.
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag(
                    text = "$it${OfferCard.BasketTags.DepositTagSuffixes.layout}"
                )
            }
        } else {
            // A collapsed header gets the fund suffix instead.
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag(text = "$it${OfferCard.BasketTags.FundTagSuffixes.layout}")
            }
        }
    }
}
