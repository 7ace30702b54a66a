/*
 * Shows one loan as a compact RealTimeOfferHolder row with its alias, an identifier and the full
 * formatted amount. Unlike the insurance items, the AmountFormatter arrives through the
 * constructor. A click is always tracked and then opens the product, with no enable check and no
 * error dialog. onDataRefreshed returns to the dashboard rather than going to a product screen.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import productlayout.OfferCard.BasketTags
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2 as RealTimeOfferHolder
import app.payments.AmountFormatter
import cardFormat.formatAmount
import es.landatec.apps.domain.domain_objects.products.loan.Loan
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

class LoanItem(
    component: ApplicationComponent,
    protected val privateNavigator: PrivateHomeNavigator,
    private val loan: Loan,
    private val lastItem: Boolean,
    discreteMode: Boolean,
    private val maskedId: Boolean,
    private val gpProductDecorator: AmountFormatter,
    private val tags: BasketTags.DepositSectionTags?
) : ClassicPGItemViewModel<Loan, RealTimeOfferHolder>(discreteMode) {

    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup) = RealTimeOfferHolder(parent, viewType)

    override fun onDataRefreshed(): Unit = privateNavigator.navigateToDashboard()

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder) {
        with(viewHolder) {
            showSelected()
            setDetailsVisible(false)
            setName(loan.aliasUnformatted)
            // When maskedId is true, the short contract is shown as it is. When it is false, the
            // formatter's maskedId is applied to the string form of detailUI.
            val identifier = if (maskedId) {
                loan.contractShort
            } else {
                gpProductDecorator.maskedId(loan.detailUI.toString())
            }
            setSubName(identifier)
            setPriceVisible(true)
            setPrice(loan.formatAmount(millionFormat = false))
            setIsLast(lastItem)
            setClickListener(::handleClick)
            hideRealTimeOffer()
        }

        // Discrete mode runs last, after the identifier and price have been written.
        applyDiscreteMode(viewHolder)
        tags?.run { bindTags(viewHolder) }
    }

    private fun handleClick(view: View) = handleDetailClick()

    private fun handleDetailClick() {
        trackPGEvent(loan)
        executeProductUseCase(loan)
    }

    /**
     * The tag mapping matches the other compact rows: quantity goes to the price tag, and the
     * transaction count and movements go to the first and second title tags.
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
