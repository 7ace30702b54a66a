/*
 * Shows one insurance protection as a home-list row: bindViewHolder shows the alias and full
 * detail text with no price, toggles the selection indicator from lastItem, hides the real-time
 * offer, then applies discrete mode and any tags. A click is tracked. When detailEnabled is true
 * it runs the product use case; otherwise navigator shows an error dialog with the
 * unavailable-detail message. onDataRefreshed navigates through the globalNavigator passed to the
 * constructor to the protection insurance destination, with the protection as data.
 */
package app.home.items

import productlayout.OfferCard.BasketTags.DepositSectionTags

import app.di.usecase.ApplicationComponent2
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtection
import es.landatec.apps.mobile.android.base.dialogs.GenericDialogFragment
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import app.resources5.ResourceIds2
import android.view.View
import android.view.ViewGroup

internal class InsuranceItem(
    component: ApplicationComponent2, protected val navigator: PrivateHomeNavigator,
    private val globalNavigator: NavigationCommands,
    private val insuranceProtection: InsuranceProtection,
    private val lastItem: Boolean,
    private val detailEnabled: Boolean, discreteMode: Boolean,
    private val tags: DepositSectionTags?
) : ClassicPGItemViewModel<InsuranceProtection, RealTimeOfferHolder2>(discreteMode) {

    init {
        component.inject(this)
    }

    override fun onDataRefreshed() {
        globalNavigator.navigate(
            CoreNavigation.PROTECTION_INSURANCE, IdentifiableData(insuranceProtection)
        )
    }

    /**
     * Unlike the deposit and fund rows, this uses detailUI instead of detailUIShort and hides the
     * price. The last row also hides its selection indicator directly instead of through
     * setIsLast.
     */
    override fun bindViewHolder(viewHolder: RealTimeOfferHolder2) {
        viewHolder.setDetailsVisible(false)
        viewHolder.setName(insuranceProtection.aliasUnformatted)
        viewHolder.setSubName(insuranceProtection.detailUI)
        viewHolder.setPriceVisible(false)
        if (lastItem) {
            viewHolder.hideSelected()
        } else {
            viewHolder.showSelected()
        }
        // onClick_EXIT is in finally, so it runs even if onInsuranceClick throws.
        viewHolder.setClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                onInsuranceClick(
                    view
                )
            } finally {
                com.dynatrace.android.callback.Callback.onClick_EXIT()
            }
        }
        viewHolder.hideRealTimeOffer()
        super.applyDiscreteMode(viewHolder)
        if (tags != null) {
            bindTags(viewHolder)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferHolder2 {
        return RealTimeOfferHolder2(parent, getViewType())
    }

    private fun onInsuranceClick(view: View) {
        trackPGEvent(insuranceProtection)
        // detailEnabled is fixed at construction, so every click on this row takes the same
        // branch. In the dialog branch the message and button text come from stringLoader, while
        // the title is the literal "Error".
        if (detailEnabled) {
            executeProductUseCase(insuranceProtection)
        } else {
            // Detail is not available: inform the user with an error dialog
            navigator.showDialog(
                GenericDialogFragment.newInstanceWithoutLeft(
                    "Error", 0, null, stringLoader.getString(ResourceIds2.detailUnavailableMessage),
                    stringLoader.getString(ResourceIds2.dialogButton), false
                )
            )
        }
    }

    /**
     * Same tag mapping as the deposit and fund rows: each present tag is cast to CharSequence and
     * set.
     */
    private fun bindTags(viewHolder: RealTimeOfferHolder2) {
        if (tags?.name != null) {
            viewHolder.setNameTag(tags.name as CharSequence)
        }
        if (tags?.subName != null) {
            viewHolder.setSubNameTag(tags.subName as CharSequence)
        }
        if (tags?.quantity != null) {
            viewHolder.setPriceTag(tags.quantity as CharSequence)
        }
        if (tags?.transactionsCount != null) {
            viewHolder.setFirstTitleTag(tags.transactionsCount as CharSequence)
        }
        if (tags?.transactionsMovements != null) {
            viewHolder.setSecondTitleTag(tags.transactionsMovements as CharSequence)
        }
        if (tags?.view != null) {
            viewHolder.setRootTag(tags.view as CharSequence)
        }
    }
}
