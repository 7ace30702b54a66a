/*
 * Builds the home-screen basket section for insurance protections from the protections in
 * globalPositionWrapper, filtered by ownershipProfile. Each visible protection becomes one list
 * item, and an offer banner may follow them. The open state is kept in userPref and saved through
 * saveBasketPrefs, but an empty section is always treated as open. The header has no amount or
 * subtitle, and any supplied tags are attached to it.
 */
package app.home.basket

import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.items.GartaZaBannerItem
import app.renverex.BasketItemHolder
import app.resources.R
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.pull_offers.Offer

class InsuranceProtectionSection(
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

    override fun title() = resources.getString(R.string.insurance_protection_title)
    override fun amountText() = ""
    override fun subtitle() = ""
    /**
     * With no visible protections this returns true whatever the stored preference says, so an
     * empty section never counts as collapsed.
     */
    override fun isExpanded() = userPref.pgBasketsPrefsBO.isInsuranceProtectionBoxOpen or !hasVisibleItems()

    override fun hasVisibleItems() = !globalPositionWrapper.insuranceProtections.getVisibles(ownershipProfile).isEmpty()

    override fun setExpanded(isExpanded: Boolean) {
        // Returning early on an unchanged value avoids rewriting and saving the preferences.
        if (userPref.pgBasketsPrefsBO.isInsuranceProtectionBoxOpen == isExpanded) return
        userPref.pgBasketsPrefsBO.isInsuranceProtectionBoxOpen = isExpanded
        saveBasketPrefs(userPref)
    }

    override fun bindHeader(headerViewHolder: BasketItemHolder) {
        super.bindHeader(headerViewHolder)

        // The box is always drawn open here; only the arrow below follows isExpanded.
        headerViewHolder.setBoxOpenState(true)
        headerViewHolder.setBasketHeaderCardList(false)
        headerViewHolder.setShowMoreCard(false)
        headerViewHolder.setArrowVisible(isExpanded())
        headerViewHolder.setAlertVisible(false)
        // Tags are applied only when a tag set was supplied; otherwise the holder keeps what
        // super.bindHeader set.
        tags?.let {
            bindHeaderTexts(headerViewHolder)
        }
    }

    /**
     * Each tag field is set only when non-null, so a partial tag set leaves the other header tags
     * as they were.
     */
    private fun bindHeaderTexts(headerViewHolder: BasketItemHolder) {
        tags?.name?.let { headerViewHolder.setLabelAltTag(it) }
        tags?.totalLabel?.let { headerViewHolder.setLabelTag(it) }
        tags?.totalAmount?.let { headerViewHolder.setTotalAmountTag(it) }
        tags?.view?.let { headerViewHolder.setBasketTag(it) }
        tags?.currency?.let { headerViewHolder.setBreakdownTag(it) }
        // The checked tag is the arrow tag plus a suffix: the deposit layout suffix while
        // expanded, the fund layout suffix while collapsed.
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
        val showInsuranceDetail = globalPositionWrapper.globalPositionConfig.isEnabledInsuranceDetail
        val orderedVisibles = globalPositionWrapper.insuranceProtections.getOrderedVisibles(ownershipProfile)
        // With three visible protections and no offer, only index 2 is flagged last; when an offer
        // exists, none is.
        orderedVisibles.forEachIndexed { index, insuranceProtection ->
            items.add(
                InsuranceProtectionFactory.createProtectionItem(
                    component,
                    navigator,
                    globalNavigator,
                    insuranceProtection,
                    // only flagged as last when no offer banner follows
                    (index == orderedVisibles.lastIndex) and (offer == null),
                    showInsuranceDetail, isEnabled(),
                    BasketTags.DepositSectionTags.InsuranceProtectionItemTags,
                    legacyConfig
                )
            )
        }

        // The banner comes after every protection item, and its final argument is always true
        // here, not the list-empty check the other sections use.
        offer?.let {
            items.add(
                GartaZaBannerItem(
                    context,
                    component,
                    navigator,
                    it,
                    location,
                    this,
                    true

                )
            )
        }
    }
}
