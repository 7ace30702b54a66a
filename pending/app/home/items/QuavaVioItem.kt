/*
 * Shows a QuavaVio product as a row whose subtitle comes from the injected AmountFormatter,
 * applied to the product's core. Refreshing loads nothing here; it only hands the product to
 * externalNavigator. A tap tracks the product and always runs the product use case, with no
 * navigation check.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import app.di.usecase.ApplicationComponent2
import app.home.offers.ClassicPGItemViewModel
import app.renverex.RealTimeOfferHolder2 as RealTimeOfferHolder
import app.payments.AmountFormatter
import cardFormat.formatAmount
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVio
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import productlayout.OfferCard

class QuavaVioItem(component: ApplicationComponent2, private val privateNavigator: PrivateHomeNavigator,
                        private val externalNavigator: (QuavaVio) -> Unit, private val quavaVio: QuavaVio, private val lastItem: Boolean, discreteMode : Boolean,
                        private val tags : OfferCard.BasketTags.DepositSectionTags?) :
    ClassicPGItemViewModel<QuavaVio, RealTimeOfferHolder>(discreteMode){

    /**
     * Set by QuavaVioItemInjector during init. It builds the subtitle from the product's
     * core.
     */
    lateinit var gpProductDecorator: AmountFormatter

    /**
     * Has to run before the first bind, since bindViewHolder reads the lateinit
     * gpProductDecorator.
     */
    init {
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): RealTimeOfferHolder {
        return RealTimeOfferHolder(parent, viewType)
    }

    /**
     * The refresh is left entirely to the caller's function, which receives this item's product.
     */
    override fun onDataRefreshed() {
        externalNavigator(quavaVio)
    }

    override fun bindViewHolder(viewHolder: RealTimeOfferHolder) {
        val deposit = quavaVio.core
        viewHolder.showSelected()
        viewHolder.setDetailsVisible(false)
        viewHolder.setName(quavaVio.getAliasUnformatted())
        viewHolder.setSubName(gpProductDecorator.getSubtitle(deposit))
        viewHolder.setPriceVisible(true)
        viewHolder.setPrice(quavaVio.formatAmount(millionFormat = false))
        viewHolder.setIsLast(lastItem)
        // The view passed to onClick is not used when opening the product.
        viewHolder.setClickListener(View.OnClickListener({this@QuavaVioItem.onClick(it) }))
        viewHolder.hideRealTimeOffer()
        super.applyDiscreteMode(viewHolder)
        // Null tags skip tagging. bindTags also skips each null field, so only present values are
        // set on the holder.
        if (this.tags != null){
            bindTags(viewHolder)
        }
    }

    private fun bindTags(viewHolder: RealTimeOfferHolder) {
        tags?.name?.let { viewHolder.setNameTag(it) }
        tags?.subName?.let { viewHolder.setSubNameTag(it) }
        tags?.quantity?.let { viewHolder.setPriceTag(it) }
        tags?.transactionsCount?.let { viewHolder.setFirstTitleTag(it) }
        tags?.transactionsMovements?.let { viewHolder.setSecondTitleTag(it) }
        tags?.view?.let { viewHolder.setRootTag(it) }
    }

    private fun openQuavaVio(view: View) {
        // Unlike the portfolio items, no itemConfig navigation check guards the product use case
        // here.
        trackPGEvent(quavaVio)
        executeProductUseCase(quavaVio)
    }

    private fun onClick(view: View) {
        openQuavaVio(view)
    }

}
