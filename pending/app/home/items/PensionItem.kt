/*
 * Shows one pension plan as a compact RealTimeOfferHolder row with its alias, its short detail id
 * and the full formatted amount. The onDataRefreshed destination is not fixed: it is read from the
 * injected LegacyNavigationProvider and reached through navigateTo, with the pension as payload. A
 * click is tracked and opens the product only while legacyConfig enables pensions.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2 as RealTimeOfferHolder
import cardFormat.formatAmount
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.presentation.navigation.NavigationCommands
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import es.landatec.apps.domain.domain_objects.products.pension.Pension
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Inject

class PensionItem(
    component: ApplicationComponent,
    private val privateNavigator: PrivateHomeNavigator,
    private val pension: Pension,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val tags: BasketTags.DepositSectionTags?,
    private val globalNavigator: NavigationCommands
) : ClassicPGItemViewModel<Pension, RealTimeOfferHolder>(discreteMode) {

    /**
     * This is lateinit and is read only in onDataRefreshed, so it must be assigned before that
     * runs. PensionItemInjector.inject assigns it.
     */
    @Inject
    lateinit var legacyNavigationProvider: LegacyNavigationProvider

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup) = RealTimeOfferHolder(parent, viewType)

    override fun onDataRefreshed(): Unit =
        globalNavigator.navigateTo(
            legacyNavigationProvider.gpPensionsNavigation,
            IdentifiableData(pension)
        )

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder) {
        with(viewHolder) {
            showSelected()
            setDetailsVisible(false)
            setName(pension.aliasUnformatted)
            // This uses the short form of the detail id rather than detailUI.
            setSubName(pension.detailUIShort)
            setPriceVisible(true)
            setPrice(pension.formatAmount(millionFormat = false))
            setIsLast(lastItem)
            setClickListener(::handleClick)
            hideRealTimeOffer()
        }

        applyDiscreteMode(viewHolder)
        tags?.run { bindTags(viewHolder) }
    }

    private fun handleClick(view: View) = handleDetailClick()

    private fun handleDetailClick() {
        trackPGEvent(pension)
        // When pensions are disabled there is no error dialog, unlike the insurance items, so the
        // click only records the tracking event.
        if (legacyConfig.isPensionEnabled()) {
            executeProductUseCase(pension)
        }
    }

    /**
     * Each holder setter is called only for a non-null tag. Quantity goes to the price tag, and
     * the transaction count and movements go to the first and second title tags.
     */
    private fun bindTags(viewHolder: RealTimeOfferHolder) {
        tags?.name?.let { viewHolder.setNameTag(it) }
        tags?.subName?.let { viewHolder.setSubNameTag(it) }
        tags?.quantity?.let { viewHolder.setPriceTag(it) }
        tags?.transactionsCount?.let { viewHolder.setFirstTitleTag(it) }
        tags?.transactionsMovements?.let { viewHolder.setSecondTitleTag(it) }
        tags?.view?.let { viewHolder.setRootTag(it) }
    }
}
