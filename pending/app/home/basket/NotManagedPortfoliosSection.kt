/*
 * Builds the expandable basket section listing portfolios that are not managed, filtered by
 * ownership profile and layered on PgBasket. The total comes from the global position wrapper and
 * the texts come from string resources. Expansion is read from and saved to the user's basket
 * preferences. loadItems emits one row per visible portfolio followed by a summary row, and
 * bindHeader can add tag texts from the optional tags object.
 */
package app.home.basket

import app.common.view.formatSectionAmount
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.PortfolioNotManagedItem
import app.home.offers.ProductSummaryItem
import app.renverex.BasketItemHolder
import app.resources5.ResourceIds2
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.handler.LifecycleAwareFlowUseCaseHandler
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

/**
 * The base receives null as its offer, and loadItems here adds no banner row.
 */
class NotManagedPortfoliosSection(
    private val component: ApplicationComponent,
    private val navigator: PrivateHomeNavigator,
    callbackAction: PgBasket.BasketCallback,
    private val pgUserPref: UserPref,
    private var globalPositionWrapper: GlobalPositionWrapper,
    private var filter: OwnershipProfile,
    discreteMode: Boolean,
    private val tags: OfferCard.BasketTags?,
    private val flowUseCaseExecutor: LifecycleAwareFlowUseCaseHandler
) : PgBasket(component, callbackAction, null, discreteMode) {
    override fun title(): CharSequence = stringLoader.getString(ResourceIds2.notManagedPortfoliosTitle)

    /**
     * Yields null when no non-managed total exists for the filter; otherwise it is formatted at
     * three-quarter scale for both the header and the summary row.
     */
    override fun amountText(): CharSequence? =
        globalPositionWrapper.getPortfolioNotManagedTotal(filter)
            ?.let { amount -> amount.formatSectionAmount(scale = TypeScale.THREE_QUARTERS_SCALED) }

    override fun subtitle(): CharSequence = stringLoader.getString(ResourceIds2.summaryLabel)

    /**
     * Returns true whenever nothing is visible, whatever the stored flag says; for example, stored
     * false with zero portfolios gives true.
     */
    override fun isExpanded(): Boolean = pgUserPref.pgBasketsPrefsBO.isPortfolioNotManagedBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems(): Boolean = !globalPositionWrapper.notManagedPortfolios.getVisibles(filter).isEmpty()

    /**
     * The compare-then-write guard keeps saveBasketPrefs from running when the state is unchanged.
     */
    override fun setExpanded(expanded: Boolean) {
        if (pgUserPref.pgBasketsPrefsBO.isPortfolioNotManagedBoxOpen != expanded) {
            pgUserPref.pgBasketsPrefsBO.isPortfolioNotManagedBoxOpen = expanded
            saveBasketPrefs(pgUserPref)
        }
    }

    /**
     * Order matters: super.bindHeader runs before the alert is hidden, so the hidden alert is not
     * overwritten by the base binding.
     */
    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        headerViewHolder.setAlertVisible(false)
        tags?.let { bindHeaderTexts(headerViewHolder) }
    }

    /**
     * With two visible portfolios, index 1 is the only row flagged lastItem. Rows take
     * discreteMode from isEnabled(), while the constructor's discreteMode goes only to the base.
     */
    override fun loadItems() {
        val visibles = globalPositionWrapper.notManagedPortfolios.getOrderedVisibles(filter)
        visibles.forEachIndexed { index, portfolio ->
            val item = PortfolioNotManagedItem(
                component,
                navigator,
                portfolio,
                lastItem = index == visibles.lastIndex,
                discreteMode = isEnabled(),
                tags = OfferCard.BasketTags.DepositSectionTags.NotManagedPortfolioItemTags,
                flowUseCaseExecutor = flowUseCaseExecutor
            )

            items.add(item)
        }
        // Added unconditionally, so a section with no portfolios still ends with a summary row
        // whose amount may be null.
        items.add(
            ProductSummaryItem(
                subtitle(),
                amountText(),
                isEnabled(),
                OfferCard.BasketTags.SectionActionTags.PortfolioNotManagedFooterTags
            )
        )
    }

    /**
     * Each header tag is applied only when its value is non-null.
     */
    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        tags?.name?.let { headerViewHolder.setLabelAltTag(text = it) }
        tags?.totalLabel?.let { headerViewHolder.setLabelTag(text = it) }
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(text = it) }
        tags?.view?.let { headerViewHolder.setBasketTag(it) }
        tags?.currency?.let { headerViewHolder.setBreakdownTag(text = it) }
        // The checked tag carries a suffix for the open or closed state
        if (isExpanded()) {
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag(
                    text = "$it${OfferCard.BasketTags.DepositTagSuffixes.layout}"
                )
            }
        } else {
            // Collapsed state appends the fund suffix to the arrow tag.
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag(text = "$it${OfferCard.BasketTags.FundTagSuffixes.layout}")
            }
        }
    }
}
