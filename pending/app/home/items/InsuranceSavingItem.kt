/*
 * Shows one savings insurance as a compact RealTimeOfferHolder row, with the alias as name,
 * detailUI as sub name and the full formatted amount as price. The details and real-time offer
 * parts are hidden, the selected marker is always shown, and the last-row state goes through
 * setIsLast. No formatter is injected here, so all text comes straight from the InsuranceSaving. A
 * click is tracked and then gated twice: legacyConfig must enable insurance savings, and only then
 * does detailEnabled choose between opening the product and showing the error dialog.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2 as RealTimeOfferHolder
import app.resources5.ResourceIds
import cardFormat.formatAmount
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSaving
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

/**
 * The constructor takes detailEnabled before lastItem, the reverse of the other insurance items,
 * so call sites must pass the two Booleans in this order.
 */
class InsuranceSavingItem(
    component: ApplicationComponent,
    protected val privateNavigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insuranceSaving: InsuranceSaving,
    private val detailEnabled: Boolean,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val tags: BasketTags.DepositSectionTags?
) : ClassicPGItemViewModel<InsuranceSaving, RealTimeOfferHolder>(discreteMode) {

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup) = RealTimeOfferHolder(parent, viewType)

    override fun onDataRefreshed(): Unit =
        globalNavigator.goTo(
            CoreNavigation.SAVING_INSURANCE,
            IdentifiableData(insuranceSaving)
        )

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder) {
        with(viewHolder) {
            showSelected()
            setDetailsVisible(false)
            setName(insuranceSaving.aliasUnformatted)
            setSubName(insuranceSaving.detailUI)
            setPrice(insuranceSaving.formatAmount(millionFormat = false))
            setIsLast(lastItem)
            setClickListener(::handleClick)
            hideRealTimeOffer()
        }

        // This runs after all values are set, unlike the decorated items where it runs first.
        applyDiscreteMode(viewHolder)
        tags?.run { bindTags(viewHolder) }
    }

    private fun handleClick(view: View) = handleDetailClick()

    private fun handleDetailClick() {
        trackPGEvent(insuranceSaving)
        // When the flag is off, the click does nothing beyond the tracking call above: no
        // navigation and no dialog.
        if (legacyConfig.isInsuranceSavingEnabled()) {
            if (detailEnabled) {
                executeProductUseCase(insuranceSaving)
            } else {
                privateNavigator.showDialog(
                    GenericDialogFragment.newInstanceWithoutLeft(
                        "Error",
                        0,
                        null,
                        stringLoader.getString(ResourceIds.errorDialogMessage),
                        stringLoader.getString(ResourceIds.errorDialogButton),
                        false
                    )
                )
            }
        }
    }

    private fun bindTags(viewHolder: RealTimeOfferHolder) {
        tags?.name?.let { viewHolder.setNameTag(it) }
        tags?.subName?.let { viewHolder.setSubNameTag(it) }
        // Quantity maps to the price tag, and the transaction count and movement tags map to the
        // first and second title tags.
        tags?.quantity?.let { viewHolder.setPriceTag(it) }
        tags?.transactionsCount?.let { viewHolder.setFirstTitleTag(it) }
        tags?.transactionsMovements?.let { viewHolder.setSecondTitleTag(it) }
        tags?.view?.let { viewHolder.setRootTag(it) }
    }
}
