/*
 * Builds the pensions basket section: each visible pension in globalPositionWrapper, filtered by
 * ownershipProfile, becomes a pension item, optionally followed by an offer banner and a summary
 * row. The header and the summary show the same amount from getTotalPensions and the same
 * subtitle. The expansion state comes from userPref and is saved through saveBasketPrefs. While no
 * pension is visible, the section is forced to expanded. globalNavigator is only passed on to each
 * pension item.
 */
package app.home.basket

import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.PensionItem
import app.home.items.GartaZaBannerItem
import app.home.offers.ProductSummaryItem
import app.common.view.toAmountText
import app.renverex.BasketItemHolder
import app.resources.R
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.pull_offers.Offer

class PensionSection(
    private val component: ApplicationComponent,
    private val navigator: PrivateHomeNavigator,
    callbackAction: PgBasket.BasketCallback,
    private val userPref: UserPref,
    private var globalPositionWrapper: GlobalPositionWrapper,
    private var ownershipProfile: OwnershipProfile,
    offer: Offer?,
    private val location: GartaZaLocation,
    discreteMode: Boolean,
    private val tags: BasketTags?,
    private val globalNavigator: NavigationCommands
) : PgBasket(component, callbackAction, offer, discreteMode) {

    override fun title() = resources.getString(R.string.pension_title)
    /**
     * This is null when getTotalPensions returns null; otherwise the total is formatted at
     * three-quarters scale.
     */
    override fun amountText() = globalPositionWrapper.getTotalPensions(ownershipProfile)?.toAmountText(sizeScaled = TypeScale.THREE_QUARTERS_SCALED)
    override fun subtitle() = resources.getString(R.string.pension_subtitle)
    /**
     * An empty section is always reported expanded, so a stored closed state has no effect until a
     * pension becomes visible.
     */
    override fun isExpanded() = userPref.pgBasketsPrefsBO.isPensionsBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems() = !globalPositionWrapper.pensions.getVisibles(ownershipProfile).isEmpty()

    override fun setExpanded(isExpanded: Boolean) {
        // Equal values return early, so the preference is written and saved only on a real change.
        if (userPref.pgBasketsPrefsBO.isPensionsBoxOpen == isExpanded) return
        userPref.pgBasketsPrefsBO.setPensionBoxOpen(isExpanded)
        saveBasketPrefs(userPref)
    }

    /**
     * Only the alert is forced hidden; the rest of the header comes from super.bindHeader and,
     * when present, the tags.
     */
    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        headerViewHolder.setAlertVisible(false)
        tags?.let {
            bindHeaderTexts(headerViewHolder)
        }
    }

    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        tags?.name?.let { headerViewHolder.setLabelAltTag(it) }
        tags?.totalLabel?.let { headerViewHolder.setLabelTag(it) }
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(it) }
        tags?.view?.let { headerViewHolder.setBasketTag(it) }
        tags?.currency?.let { headerViewHolder.setBreakdownTag(it) }
        // The checked tag is the arrow tag followed by the deposit layout suffix when expanded, or
        // the fund layout suffix when collapsed; a null arrow tag leaves it unset.
        if (isExpanded()) {
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag("$it${BasketTags.DepositTagSuffixes.layout}")
            }
        } else {
            tags?.arrow?.let {
                headerViewHolder.setCheckedTag("$it${BasketTags.FundTagSuffixes.layout}")
            }
        }
    }

    override fun loadItems() {
        val orderedVisibles = globalPositionWrapper.pensions.getOrderedVisibles(ownershipProfile)
        // The last-item flag ignores the offer: with two pensions and an offer, index 1 is still
        // flagged last and the banner comes after it.
        orderedVisibles.forEachIndexed { index, pension ->
            items.add(
                PensionItem(
                    component,
                    navigator,
                    pension,
                    index == orderedVisibles.lastIndex,
                    isEnabled(),
                    BasketTags.DepositSectionTags.PensionItemTags,
                    globalNavigator
                )
            )
        }
        // With no pensions, the banner is the only item added and receives true.
        offer?.let { items.add(GartaZaBannerItem(context, component, navigator, it, location, this, orderedVisibles.isEmpty())) }

        // The summary row follows the banner, is added only when pensions exist, and repeats
        // subtitle() and amountText().
        if (orderedVisibles.isNotEmpty()) {
            items.add(
                ProductSummaryItem(
                    subtitle(),
                    amountText(),
                    isEnabled(),
                    BasketTags.SectionActionTags.PensionFooterTags
                )
            )
        }
    }
}
