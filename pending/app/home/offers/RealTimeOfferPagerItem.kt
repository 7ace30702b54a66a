/*
 * Pager item that shows a real-time offer in an OfferStateHolder. For carousel offers it sizes the
 * view from the carousel template and requests product pages as the carousel moves. The last bound
 * holder is cached, so bindOffer can be called again later with another position or offer. Page
 * changes become ProductPageRequest objects carrying the offer's location and product index, which
 * are executed through the injected UseCaseHandler.
 */
package app.home.offers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter2.ListItem
import app.common.view.setVisible
import app.di.usecase.ApplicationComponent2
import app.renverex.OfferStateHolder
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import app.resids.LayoutIds
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import app.dependencies.ErrorHandlingUseCaseCallback
import app.lanvodex.ui2.RealTimeOfferCarousel
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.pg_cases.PgCases
import javax.inject.Inject

/**
 * List item that shows a [RealTimeOffer] in an [OfferStateHolder].
 *
 * @param presenterComponent A [ApplicationComponent2] instance.
 * @param fragment A [Fragment] instance.
 * @param fragmentManager A [FragmentManager] instance.
 * @param offer The [RealTimeOffer] that will be shown.
 */
class RealTimeOfferPagerItem(
    presenterComponent: ApplicationComponent2,
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    private val offer: RealTimeOffer? = null,
    private val feedBackListener: RealTimeOfferView.FeedBackListener? = null,
    private val pos: Int = 0
) : ListItem<OfferStateHolder>() {

    /**
     * Both use-case fields are filled by presenterComponent.inject in the init block.
     */
    @Inject
    lateinit var useCaseHandler: UseCaseHandler

    @Inject
    lateinit var useCaseProvider: UseCaseFactory

    override fun getViewType(): Int {
        return LayoutIds.realTimeOfferPagerItem
    }

    private var viewHolder: OfferStateHolder? = null

    init {
        presenterComponent.inject(this)
    }

    override fun bindViewHolder(viewHolder: OfferStateHolder) {
        this.viewHolder = viewHolder

        // An expanded offer is left as it is; the holder is still cached, so a later bindOffer
        // call can still reach it.
        if (viewHolder.isOfferExpanded)
            return

        bindOffer(pos,  offer)
    }

    override fun createViewHolder(parent: ViewGroup): OfferStateHolder {
        return OfferStateHolder(
            parent,
            getViewType()
        )
    }

    /**
     * Does nothing until a holder has been bound, or when offer is null; this.position here is the
     * offer view's property, set from pos.
     */
    fun bindOffer(pos: Int, offer: RealTimeOffer?) {
        viewHolder?.apply {
            offer?.let {
                offerView.apply {
                    setVisible()
                    this.position = pos
                    bindOffer(it, fragment, fragmentManager, feedBackListener, true)
                    // When the offer view reports entering, the carousel placeholder, if there is
                    // one, scrolls to its next item.
                    this.setOfferEnter {
                        resetPlaceholder(this)
                    }
                    // The template height is taken as dp and converted with dpToPx; assigning
                    // layoutParams back, rather than only changing height, makes the view request
                    // a new layout.
                    if (it.renderType != null && it.renderType is Render.Carrousel) {
                        val layoutParams
                        = this.layoutParams
                        val template
                        = (it.renderType as Render.Carrousel).template
                        if (layoutParams != null) {
                            val height
                            =dpToPx(template.height)
                            layoutParams.height = height
                        }
                        this.layoutParams = layoutParams
                    }
                    val placeholderView
                    = (this.placeholderContent as? RealTimeOfferCarousel)

                    // Each carousel page change sends this offer and the new product index to
                    // loadPage.
                    placeholderView?.setOnPageChanged { currentProduct ->
                        loadPage(
                            this@RealTimeOfferPagerItem,
                            it,
                            currentProduct
                        )
                    }
                }
            }
        }
    }

    private fun resetPlaceholder(view: RealTimeOfferView) {
        val placeholderView = (view.placeholderContent as? RealTimeOfferCarousel)
        placeholderView?.scrollToNextItem()
    }

    /**
     * Builds a request from the offer's location and the product position, for example position 3
     * of the current offer, and executes it through item's useCaseHandler.
     */
    private fun RealTimeOfferPagerItem.loadPage(item: RealTimeOfferPagerItem, offer: RealTimeOffer, productPosition: Int) {
        app.home.offers.LoadPageCallback().apply {
            request = PgCases.ProductPageRequest(offer.location, productPosition)
            item.useCaseHandler.execute(this)
        }
    }

    /**
     * Declared inner so that onCreateUseCase can read the enclosing item's injected
     * useCaseProvider; the base receives null, and onSuccess only defers to the base.
     */
    private inner class LoadPageCallback :
        ErrorHandlingUseCaseCallback<PgCases.ProductPageRequest, Unit, StringErrorOutput>(null) {
        override fun onSuccess(response: Unit) {
            super.onSuccess(response)
        }

        override fun onCreateUseCase(): UseCase<PgCases.ProductPageRequest, Unit, StringErrorOutput> {
            return useCaseProvider.createPgStatusUseCase()
        }
    }

    /**
     * Equality checks only the exact class, fragment and fragmentManager, so items for different
     * offers or positions in the same fragment compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != RealTimeOfferPagerItem::class.java) return false
        other as RealTimeOfferPagerItem
        if (fragment != other.fragment) return false
        if (fragmentManager != other.fragmentManager) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + fragment.hashCode()
        result = 31 * result + fragmentManager.hashCode()
        return result
    }
}
