/*
 * Shows one deposit as a home-list row: bindViewHolder fills a RealTimeOfferHolder2 with the
 * deposit's alias, short detail and unsigned amount, hides the real-time offer, then applies
 * discrete mode and any tags. A click tracks the deposit and runs the product use case.
 * onDataRefreshed navigates through globalNavigator to the deposits destination given by
 * legacyNavigationProvider. Those two lateinit fields are assigned through DepositItemInjector.
 */
package app.home.items

import productlayout.OfferCard.BasketTags.DepositSectionTags

import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.presentation.navigation.NavigationCommands
import cardFormat.formatAmount
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import app.di.usecase.ApplicationComponent2
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2
import android.view.ViewGroup
import android.view.View

internal class DepositItem(
    component: ApplicationComponent2, private val navigator: PrivateHomeNavigator,
    private val deposit: Deposit, private val lastItem: Boolean,
    discreteMode: Boolean, private val tags: DepositSectionTags?
) : ClassicPGItemViewModel<Deposit, RealTimeOfferHolder2>(discreteMode) {
    /**
     * Both fields are lateinit, so reading either before it is assigned, for example in
     * onDataRefreshed, throws UninitializedPropertyAccessException.
     */
    lateinit var globalNavigator: NavigationCommands
    lateinit var legacyNavigationProvider: LegacyNavigationProvider

    init {
        component.inject(this)
    }

    override fun onDataRefreshed() {
        // The deposit is wrapped in IdentifiableData and passed as the navigation data.
        globalNavigator.goTo(
            legacyNavigationProvider.gpDepositsNavigation, IdentifiableData(deposit)
        )
    }

    /**
     * The selection indicator is shown first; for the last item setIsLast then hides its check.
     */
    override fun bindViewHolder(viewHolder: RealTimeOfferHolder2) {
        viewHolder.showSelected()
        viewHolder.setDetailsVisible(false)
        viewHolder.setName(deposit.aliasUnformatted)
        viewHolder.setSubName(deposit.detailUIShort)
        viewHolder.setPriceVisible(true)
        // showSign = false renders the amount without a sign.
        viewHolder.setPrice(deposit.formatAmount(showSign = false))
        viewHolder.setIsLast(lastItem)
        // onClick_EXIT is in finally so it follows onClick_ENTER even when onDepositClick throws.
        viewHolder.setClickListener { view ->
            com.dynatrace.android.callback.Callback.onClick_ENTER(view)
            try {
                onDepositClick(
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

    private fun onDepositClick(view: View) {
        trackPGEvent(deposit)
        executeProductUseCase(deposit)
    }

    /**
     * Each tag is set only when present and is cast to CharSequence. Unlike the card row, no icon
     * tag is set.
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
