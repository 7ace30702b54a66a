/*
 * Shows one fund as a home-list row, built like the deposit row. bindViewHolder shows the
 * selection indicator, fills in alias, short detail and unsigned amount, and passes lastItem to
 * setIsLast. It then hides the real-time offer and applies discrete mode and any tags. A click
 * tracks the fund and runs the product use case, and onDataRefreshed returns to the home screen
 * through navigator.
 */
package app.home.items

import productlayout.OfferCard.BasketTags.DepositSectionTags

import app.di.usecase.ApplicationComponent2
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2
import cardFormat.formatAmount
import es.landatec.apps.domain.domain_objects.products.fund.Fund
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import android.view.View
import android.view.ViewGroup

internal class FundItem(
    component: ApplicationComponent2, protected val navigator: PrivateHomeNavigator,
    private val fund: Fund, private val lastItem: Boolean,
    discreteMode: Boolean, private val tags: DepositSectionTags?
) : ClassicPGItemViewModel<Fund, RealTimeOfferHolder2>(discreteMode) {

    init {
        component.inject(this)
    }

    override fun onDataRefreshed() {
        navigator.navigateToHome()
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder2) {
        // showSelected runs on every bind; the last-item state is left to setIsLast rather than
        // hideSelected.
        viewHolder.showSelected()
        viewHolder.setDetailsVisible(false)
        viewHolder.setName(fund.aliasUnformatted)
        viewHolder.setSubName(fund.detailUIShort)
        viewHolder.setPriceVisible(true)
        // The amount is formatted without a sign.
        viewHolder.setPrice(fund.formatAmount(showSign = false))
        viewHolder.setIsLast(lastItem)
        // onClick_EXIT is in finally, so it runs even if onFundClick throws.
        viewHolder.setClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                onFundClick(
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

    private fun onFundClick(view: View) {
        trackPGEvent(fund)
        executeProductUseCase(fund)
    }

    /**
     * Uses DepositSectionTags like the deposit row. Each present tag is cast to CharSequence and
     * set; absent ones are not set.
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
