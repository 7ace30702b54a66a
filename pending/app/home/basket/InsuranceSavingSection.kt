/*
 * Builds the basket section for insurance savings: each visible saving in globalPositionWrapper,
 * filtered by ownershipProfile, becomes an item, followed by an optional offer banner and then a
 * summary row. The header shows the total from amountText and a fixed subtitle. The summary row
 * reuses both, so the header and the footer show the same figures. Expansion is stored in userPref
 * and saved through saveBasketPrefs, but an empty section always reports itself expanded. When
 * tags are supplied, bindHeader puts them on the header and picks the checked tag suffix from
 * isExpanded.
 */
package app.home.basket

import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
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

class InsuranceSavingSection(
    private val component: ApplicationComponent,
    private val navigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    callbackAction: PgBasket.BasketCallback,
    private val userPref: UserPref,
    private var globalPositionWrapper: GlobalPositionWrapper,
    private var ownershipProfile: OwnershipProfile,
    offer: Offer?,
    private val location: GartaZaLocation,
    discreteMode: Boolean,
    private val tags: BasketTags?

) : PgBasket(component, callbackAction, offer, discreteMode) {

    override fun title() = resources.getString(R.string.insurance_saving_title)

    /**
     * Any Throwable from computing or formatting the total is caught and turned into null, so a
     * failing total gives no amount text rather than an exception.
     */
    override fun amountText() = try {
        globalPositionWrapper.getInsuranceSavingTotal(ownershipProfile)
            .toAmountText(sizeScaled = TypeScale.THREE_QUARTERS_SCALED)
    } catch (t: Throwable) {
        null
    }

    override fun subtitle() = resources.getString(R.string.insurance_saving_subtitle)
    /**
     * Returns true when no saving is visible, even if the stored preference says closed.
     */
    override fun isExpanded() = userPref.pgBasketsPrefsBO.isInsuranceSavingBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems() = !globalPositionWrapper.insuranceSavings.getVisibles(ownershipProfile).isEmpty()

    override fun setExpanded(isExpanded: Boolean) {
        // The early return on an unchanged value keeps saveBasketPrefs from running when nothing
        // changed.
        if (userPref.pgBasketsPrefsBO.isInsuranceSavingBoxOpen == isExpanded) return
        userPref.pgBasketsPrefsBO.isInsuranceSavingBoxOpen = isExpanded
        saveBasketPrefs(userPref)
    }

    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)
        // This keeps the header state set by super.bindHeader and only hides the alert, unlike the
        // protection section, which also forces the box state.
        headerViewHolder.setAlertVisible(false)
        tags?.let {
            bindHeaderTexts(headerViewHolder)
        }
    }

    /**
     * Null tag fields are skipped one by one, leaving the matching header tag unchanged.
     */
    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        tags?.name?.let { headerViewHolder.setLabelAltTag(it) }
        tags?.totalLabel?.let { headerViewHolder.setLabelTag(it) }
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(it) }
        tags?.view?.let { headerViewHolder.setBasketTag(it) }
        tags?.currency?.let { headerViewHolder.setBreakdownTag(it) }
        // An expanded header gets the arrow tag with the deposit layout suffix, and a collapsed
        // one gets the fund layout suffix.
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
        // This is read once before the loop, so every item gets the same detail flag.
        val showInsuranceDetail = globalPositionWrapper.globalPositionConfig.isEnabledInsuranceDetail
        val orderedVisibles = globalPositionWrapper.insuranceSavings.getOrderedVisibles(ownershipProfile)

        // With two savings and no offer, the item at index 1 is flagged last; with an offer,
        // neither is, because the banner follows.
        orderedVisibles
            .forEachIndexed { index, insurance ->
                items.add(
                    InsuranceSavingFactory.createSavingItem(
                        component,
                        navigator,
                        globalNavigator,
                        insurance,
                        // only flagged as last when no offer banner follows
                        (index == orderedVisibles.lastIndex) and (offer == null),
                        showInsuranceDetail, isEnabled(),
                        tags = BasketTags.DepositSectionTags.InsuranceSavingItemTags,
                        legacyConfig = legacyConfig
                    )
                )
            }

        // The banner is told whether the savings list is empty, so with no savings it is built
        // with true and is the only item.
        offer?.let {
            items.add(
                GartaZaBannerItem(
                    context,
                    component,
                    navigator,
                    it,
                    location,
                    this,
                    orderedVisibles.isEmpty()
                )
            )
        }

        // The summary row is added only when at least one saving exists, and it is placed after
        // the banner. It reuses subtitle() and amountText(), so it carries a null amount
        // when the total fails.
        if (orderedVisibles.isNotEmpty()) {
            items.add(
                ProductSummaryItem(
                    subtitle(),
                    amountText(),
                    isEnabled(),
                    BasketTags.SectionActionTags.InsuranceSavingFooterTags
                )
            )
        }
    }
}
