/*
 * Builds the expandable basket section listing managed portfolios for the current ownership
 * filter, on top of the shared PgBasket behaviour. The title and subtitle come from string
 * resources and the total comes from the global position wrapper. The open state lives in the
 * user's basket preferences and is saved when it changes. loadItems adds one row per visible
 * portfolio plus a closing summary row.
 */
package app.home.basket

import app.common.view.formatSectionAmount
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.PortfolioManagedItem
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

class ManagedPortfoliosSection(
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
    override fun title(): CharSequence = stringLoader.getString(ResourceIds2.managedPortfoliosTitle)

    /**
     * Null when the wrapper has no managed total for the filter; otherwise the amount is formatted
     * at three-quarter scale, and the summary row reuses it.
     */
    override fun amountText(): CharSequence? =
        globalPositionWrapper.getPortfolioManagedTotal(filter)
            ?.let { amount -> amount.formatSectionAmount(scale = TypeScale.THREE_QUARTERS_SCALED) }

    override fun subtitle(): CharSequence = stringLoader.getString(ResourceIds2.summaryLabel)

    /**
     * An empty section always reports expanded: with the stored flag false and no visible
     * portfolios, false or true gives true. The infix or evaluates both sides on every call.
     */
    override fun isExpanded(): Boolean = pgUserPref.pgBasketsPrefsBO.isPortfolioManagedBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems(): Boolean = !globalPositionWrapper.managedPortfolios.getVisibles(filter).isEmpty()

    /**
     * Preferences are written and saved only when the requested state differs, so repeating the
     * same value triggers no save.
     */
    override fun setExpanded(expanded: Boolean) {
        if (pgUserPref.pgBasketsPrefsBO.isPortfolioManagedBoxOpen != expanded) {
            pgUserPref.pgBasketsPrefsBO.isPortfolioManagedBoxOpen = expanded
            saveBasketPrefs(pgUserPref)
        }
    }

    /**
     * The base binding runs first and the alert is then hidden; tag texts are bound only when a
     * tags object was supplied.
     */
    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        headerViewHolder.setAlertVisible(false)
        tags?.let { bindHeaderTexts(headerViewHolder) }
    }

    /**
     * Rows follow the wrapper's ordered-visible sequence; with three portfolios only index 2 gets
     * lastItem true. Each row's discreteMode comes from the base isEnabled(), not the constructor
     * argument.
     */
    override fun loadItems() {
        val visibles = globalPositionWrapper.managedPortfolios.getOrderedVisibles(filter)
        visibles.forEachIndexed { index, portfolio ->
            val item = PortfolioManagedItem(
                component,
                navigator,
                portfolio,
                lastItem = index == visibles.lastIndex,
                discreteMode = isEnabled(),
                tags = OfferCard.BasketTags.DepositSectionTags.ManagedPortfolioItemTags,
                flowUseCaseExecutor = flowUseCaseExecutor
            )

            items.add(item)
        }
        // The summary row is appended even with no visible portfolio, so its amount may be null.
        items.add(
            ProductSummaryItem(
                subtitle(),
                amountText(),
                isEnabled(),
                OfferCard.BasketTags.SectionActionTags.PortfolioManagedFooterTags
            )
        )
    }

    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        tags?.name?.let { headerViewHolder.setLabelAltTag(text = it) }
        tags?.totalLabel?.let { headerViewHolder.setLabelTag(text = it) }
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(text = it) }
        tags?.view?.let { headerViewHolder.setBasketTag(it) }
        tags?.currency?.let { headerViewHolder.setBreakdownTag(text = it) }
        // The checked tag carries a suffix for the open or closed state
        if (isExpanded()) {
            // This branch also runs for a section with no visible items, because isExpanded() is
            // then true, so such a header gets the deposit suffix.
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag(
                    text = "$it${OfferCard.BasketTags.DepositTagSuffixes.layout}"
                )
            }
        } else {
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag(text = "$it${OfferCard.BasketTags.FundTagSuffixes.layout}")
            }
        }
    }
}
