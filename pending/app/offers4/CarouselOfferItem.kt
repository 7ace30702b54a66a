/*
 * A list item that shows a nullable real-time offer in a tile view holder. When the offer's
 * placeholder content is a carousel wrapper, the item also advances the carousel when the offer
 * enters again and reports page changes through a use case. Construction looks up the injection
 * component on the application context and injects this item, or throws. bindViewHolder keeps the
 * holder and calls showOfferAt with the constructor position unless the holder reports an active
 * offer. Main actions are forwarded to actionCallback and close events are ignored.
 */
package app.offers4

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.adapter2.ListItem
import app.cards.OfferTileViewHolder
import app.common.view.setVisible
import component.ComponentProvider
import app.dependencies.ErrorHandlingUseCaseCallback
import app.injection2.InjectionComponent
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.resids.LayoutIds
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.carrousel.compose.RtoCarouselComposeWrapper
import es.landatec.apps.domain.use_cases.UseCaseFactory
import es.landatec.apps.domain.use_cases.pg_cases.PgCases

class CarouselOfferItem(
    private val useCaseHandler: UseCaseHandler,
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager,
    val offer: RealTimeOffer?,
    private val actionCallback: RealTimeOfferPagerItem.PagerOfferActionCallback,
    private val position3: Int,
) : ListItem<OfferTileViewHolder>(), RealTimeOfferView.FeedBackListener {

    /**
     * Lateinit, so it must be set by the injection in init before a page-change callback builds
     * its use case, or reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var stockUseCases: UseCaseFactory

    /**
     * Holder from the latest bindViewHolder; showOfferAt returns at once while this is still null.
     */
    private var viewHolder: OfferTileViewHolder? = null

    init {
        // Looks up the injection component through the application context
        val component = sequenceOf(fragment.requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? InjectionComponent }
            ?: run {
                // error throws IllegalStateException, so an item cannot be built when the
                // application context offers no InjectionComponent.
                val simpleName = InjectionComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun getViewType(): Int = LayoutIds.offerTileItem

    override fun bindViewHolder(viewHolder: OfferTileViewHolder) {
        this.viewHolder = viewHolder
        // The holder reference is stored first, but an offer the holder reports as active is not
        // bound again.
        if (viewHolder.isOfferActive()) return
        showOfferAt(position3, offer)
    }

    private fun showOfferAt(position2: Int, offer: RealTimeOffer?) {
        val viewHolder = viewHolder ?: return
        // Captured by the enter lambda below; because it is local, each showOfferAt call starts
        // with a fresh first-entry state.
        var firstBind = true
        offer ?: return
        val offerView = viewHolder.offerView
        offerView.setVisible()
        // Negative positions are clamped, e.g. -1 becomes 0 while 3 stays 3.
        offerView.setPosition(position2.takeIf { it >= 0 } ?: 0)
        offerView.bindOffer(
            offer,
            fragment = fragment,
            parentFragmentManager = fragmentManager,
            feedBackListener = this,
            needReplaceFragmentTag = true,
        )
        // The carousel advances on every entry except the first one
        offerView.setOfferEnter {
            val content = offerView.getPlaceholderContent()
            // The content is fetched on each entry rather than once, and firstBind is cleared even
            // when the content is not a carousel.
            if (content is RtoCarouselComposeWrapper && !firstBind) {
                content.advancePosition()
            }
            firstBind = false
        }

        val placeholderContent = offerView.getPlaceholderContent()
        // Checked after bindOffer, so the page listener is only registered if the bound content is
        // a carousel at this moment.
        if (placeholderContent is RtoCarouselComposeWrapper) {
            placeholderContent.setOnPageChange { page ->
                val pageCallback = PageChangeCallback().apply { setRequest(PgCases.ProductPageRequest(offer.location, page)) }
                // Each page change sends a new callback whose request carries the offer's location
                // and the new page number.
                useCaseHandler.execute(pageCallback)
            }
        }
    }

    override fun onOfferMainAction(offer: RealTimeOffer, type: Render) = actionCallback.onOfferMainAction(offer, type)

    override fun createViewHolder(parent: ViewGroup): OfferTileViewHolder {
        return OfferTileViewHolder(parent, getViewType())
    }

    /**
     * Close events do nothing here, whereas the banner and pager items forward them to their
     * callbacks.
     */
    override fun onOfferClosed(offer: RealTimeOffer, type: Render) {}

    /**
     * Inner so that onCreateUseCase can read stockUseCases from the enclosing item; null is passed
     * to the superclass constructor.
     */
    private inner class PageChangeCallback :
        ErrorHandlingUseCaseCallback<PgCases.ProductPageRequest, Unit, StringErrorOutput>(null) {

        override fun onCreateUseCase(): UseCase<PgCases.ProductPageRequest, Unit, StringErrorOutput> =
            stockUseCases.createPgStatusUseCase()

        /**
         * Success adds nothing beyond the superclass handling.
         */
        override fun onSuccess(response: Unit) {
            super.onSuccess(response)
        }
    }
}
