/*
 * Builds the expandable basket section for rallaTix products under an ownership filter, extending
 * PgBasket with an optional offer banner. Texts come from string resources and the total comes
 * from the global position wrapper. The open state is kept in the basket preferences. loadItems
 * emits product rows, then the banner when an offer exists, then a summary row only if any product
 * is visible. Each product row also receives the external navigator callback for QuavaVio
 * products.
 */
package app.home.basket

import app.common.view.formatSectionAmount
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.GartaZaBannerItem
import app.home.items.QuavaVioItem
import app.home.offers.ProductSummaryItem
import app.renverex.BasketItemHolder
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.extension.TypeScale
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

/**
 * Unlike the portfolio sections, the offer is handed to the base class, and loadItems reads it
 * back to decide whether to add the banner.
 */
class RallaTixSection(
    private val component: ApplicationComponent,
    private val navigator: PrivateHomeNavigator,
    private val externalNavigator: (QuavaVio) -> Unit,
    callbackAction: PgBasket.BasketCallback,
    private val pgUserPref: UserPref,
    private var globalPositionWrapper: GlobalPositionWrapper,
    private var filter: OwnershipProfile,
    offer: Offer?,
    private val location: GartaZaLocation,
    discreteMode: Boolean,
    private val tags: OfferCard.BasketTags?
) : PgBasket(component, callbackAction, offer, discreteMode) {
    override fun title(): CharSequence = stringLoader.getString(ResourceIds2.rallaTixTitle)

    /**
     * Null when the wrapper has no rallaTix total for the filter; otherwise it is formatted at
     * three-quarter scale.
     */
    override fun amountText(): CharSequence? =
        globalPositionWrapper.getTotalRallaTix(filter)
            ?.let { amount -> amount.formatSectionAmount(scale = TypeScale.THREE_QUARTERS_SCALED) }

    override fun subtitle(): CharSequence = stringLoader.getString(ResourceIds2.savingSummaryLabel)

    /**
     * Forced to true when no product is visible, because or-ing with the negated hasVisibleItems
     * overrides a stored false.
     */
    override fun isExpanded(): Boolean = pgUserPref.pgBasketsPrefsBO.isQuavaVioBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems() = !globalPositionWrapper.rallaTix.getVisibles(filter).isEmpty()

    /**
     * The stored state is read through isQuavaVioBoxOpen but written through setRallaTixBoxOpen;
     * the save happens only when the requested value differs.
     */
    override fun setExpanded(expanded: Boolean) {
        if (pgUserPref.pgBasketsPrefsBO.isQuavaVioBoxOpen != expanded) {
            pgUserPref.pgBasketsPrefsBO.setRallaTixBoxOpen(expanded)
            saveBasketPrefs(pgUserPref)
        }
    }

    /**
     * The base binds first, the alert is then hidden, and tag texts follow only when tags is
     * non-null.
     */
    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        headerViewHolder.setAlertVisible(false)
        tags?.let { bindHeaderTexts(headerViewHolder) }
    }

    /**
     * Rows keep the ordered-visible sequence, and the final index is flagged lastItem. Each row's
     * discreteMode comes from isEnabled().
     */
    override fun loadItems() {
        val visibles = globalPositionWrapper.rallaTix.getOrderedVisibles(filter)
        visibles.forEachIndexed { index, product ->
            val item = QuavaVioItem(
                component,
                navigator,
                externalNavigator,
                product,
                lastItem = index == visibles.lastIndex,
                discreteMode = isEnabled(),
                tags = OfferCard.BasketTags.DepositSectionTags.QuavaVioItemTags
            )
            items.add(item)
        }
        // The banner goes after the product rows and is told whether the list is empty. With zero
        // products and an offer, the banner is the only item.
        offer?.let {
            val offerItem = GartaZaBannerItem(context, component, navigator, it, location, this, visibles.isEmpty())
            items.add(offerItem)
        }
        // Skipped when nothing is visible, so with no products and no offer the section adds no
        // items.
        if (visibles.isNotEmpty()) {
            items.add(
                ProductSummaryItem(
                    subtitle(),
                    amountText(),
                    isEnabled(),
                    OfferCard.BasketTags.SummaryTags.QuavaVioTags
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
            // Expanded, including the empty case, uses the deposit suffix after the arrow tag.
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
