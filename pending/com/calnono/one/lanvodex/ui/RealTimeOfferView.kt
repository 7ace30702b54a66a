/*
 * Custom `FrameLayout` that shows one real-time offer. It injects its render delegate from the
 * application component, inflates a layout with a `container`, and optionally reads a suffix tag
 * and a tag-with-position flag from XML. `bindOffer` picks a path by the offer's `Render` type.
 * Inline types ask the delegate for a view, replace the container's single child with it, then
 * wire click, close and tag hooks on that child. Interstitial types are shown as dialogs through
 * the given `FragmentManager` and leave the container untouched. A `ScrollVisibilityObserver`
 * follows the view's attach and detach to report when it enters or leaves the viewport.
 */
package com.calnono.one.lanvodex.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.showDialogSafely
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.di.RealTimeOfferInjector
import app.lanvodex.ui2.IconBannerOfferView
import app.lanvodex.ui2.ImageBannerForSwapView
import app.lanvodex.ui2.ImageBannerView
import app.lanvodex.ui2.OfferBannerComposeView
import app.lanvodex.ui2.RealTimeOfferCarousel
import app.lanvodex.ui2.RealTimeOfferCarousel2
import app.offers.iconbanner.IconBannerComposeWrapper
import app.lanvodex.ui2.ShortcutCarrouselView
import com.calnono.one.lanvodex.ui.carrousel.compose.RtoCarouselComposeWrapper
import com.calnono.one.lanvodex.ui.databinding.ViewRealtimeOfferBinding
import com.calnono.one.lanvodex.ui.feature.bottomsheet.RtoBottomSheetInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.compose.RealTimeOfferBottomSheetInterstitialComposeFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialComposeFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.TemplateType
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.container.RealTimeOfferInterstitialCarrouselContainerFragment
import com.calnono.one.lanvodex.ui.views.RealTimeOfferBannerView
import component.ComponentProvider
import javax.inject.Inject
import viewvisibility.ScrollVisibilityObserver
import viewvisibility.VisibilityListener

@Suppress("UndocumentedPublicFunction", "UndocumentedPublicClass")
class RealTimeOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Selected index passed to the delegate for `Carrousel` and `SwapCarrousel` offers; it has to
     * be set before `bindOffer` for those types to use it.
     */
    var position: Int = 0

    @Suppress("MaxLineLength")
    @Inject
    lateinit var rtoRenderDelegate: LanvoDexRenderDelegate

    /**
     * Defaults to true; the XML attribute overrides it, and it is forwarded to the delegate for
     * shortcut, carousel and swap-carousel renders.
     */
    var tagWithPosition = true
    /**
     * Chooses between `renderSwap` and `renderWithIdentifier` for `ImageBanner` offers.
     */
    var swapCarrousel: Boolean = false
    /**
     * Passed to the delegate when rendering and pushed onto the rendered child by
     * `setupSuffixIdTag`. Null when no XML attribute is set.
     */
    var suffixIdTag: String? = null
    /**
     * Read only when an action lambda runs, so replacing it after `bindOffer` redirects later
     * events. When it is null, events are dropped.
     */
    var feedBackListener: FeedBackListener? = null
    private val inViewportTracker = ScrollVisibilityObserver()
    private lateinit var binding: ViewRealtimeOfferBinding

    init {
        // Searches only the application context. It must implement `ComponentProvider`, and its
        // component must be a `RealTimeOfferInjector`; otherwise `error` throws
        // `IllegalStateException` and construction fails.
        val injector: RealTimeOfferInjector = sequenceOf(
            context.applicationContext
        )
            .filterIsInstance<ComponentProvider>()
            .map { it.component() }
            .filterIsInstance<RealTimeOfferInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Runs before inflation and attribute parsing, so the delegate is ready before any other
        // code in this view can use it.
        injector.inject(this)

        val inflater = LayoutInflater.from(context)
        // Passing `this` as the parent inflates the layout's root into this `FrameLayout`.
        binding = ViewRealtimeOfferBinding.inflate(inflater, this)

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                LanvoDexStyleables.styleableAttributes,
                0,
                0
            )
            readAttributes(attributes)
            // The `TypedArray` is recycled right after reading, so it must not be used past
            // `readAttributes`.
            attributes.recycle()
        }
    }

    private fun setPlaceholderContent(render: View) {
        // The container holds at most one rendered offer; `getPlaceholderContent` and every hook
        // setter depend on that single first child.
        binding.container.removeAllViews()
        binding.container.addView(render)
    }

    /**
     * Receives the user interactions with a rendered offer.
     */
    interface FeedBackListener {
        /**
         * Has an empty default body, so listeners only override it if they handle actions
         * identified by an id.
         */
        fun onOfferActionWithId(id: String, offer: RealTimeOffer, renderType: Render) {}
        fun onOfferMainAction(offer: RealTimeOffer, renderType: Render)
        fun onOfferClosed(offer: RealTimeOffer, renderType: Render)
    }

    private fun readAttributes(attrs: TypedArray) {
        suffixIdTag = attrs.getString(LanvoDexStyleables.suffixIdTagIndex)
        tagWithPosition = attrs.getBoolean(LanvoDexStyleables.tagWithPositionIndex, true)
    }

    private fun setupSuffixIdTag(idTag: String?) {
        // Only six view types take the tag; any other content, or an empty container, is left as
        // it is.
        when (val renderView = getPlaceholderContent<View>()) {
            is ImageBannerView -> renderView.suffixIdTag = idTag
            is ImageBannerForSwapView -> renderView.suffixIdTag = idTag
            is IconBannerOfferView -> renderView.suffixIdTag = idTag
            is RealTimeOfferCarousel -> renderView.suffixIdTag = idTag
            is RealTimeOfferCarousel2 -> renderView.suffixIdTag = idTag
            is RealTimeOfferBannerView -> renderView.suffixIdTag = idTag
        }
    }

    private fun renderOfferWithTag(offer: RealTimeOffer, from: Fragment, fragmentManager: FragmentManager, isTagWithPosition: Boolean) {
        setPlaceholderContent(
            rtoRenderDelegate.renderWithTag(
                offer, from, fragmentManager, suffixIdTag, isTagWithPosition
            )
        )
    }

    private fun renderOfferWithPosition(
        offer: RealTimeOffer, from: Fragment, fragmentManager: FragmentManager, selectedPosition: Int, isTagWithPosition: Boolean
    ) {
        setPlaceholderContent(
            rtoRenderDelegate.renderWithPosition(
                offer, from, fragmentManager, selectedPosition,
                suffixIdTag = suffixIdTag, isTagWithPosition = isTagWithPosition
            )
        )
    }

    private fun renderOfferWithType(
        offerId: String, renderType: Render.Banner2, from: Fragment, fragmentManager: FragmentManager, isAccessible: Boolean
    ) {
        setPlaceholderContent(
            rtoRenderDelegate.renderWithType(
                offerId, renderType, from, fragmentManager, isAccessible
            )
        )
    }

    private fun renderOfferWithSwap(
        offerId: String, renderType: Render.ImageBanner, from: Fragment, fragmentManager: FragmentManager
    ) {
        // `swapCarrousel` is read when the offer is bound, so it must be set before `bindOffer` to
        // have an effect.
        setPlaceholderContent(
            if (swapCarrousel) {
                rtoRenderDelegate.renderSwap(offerId, renderType, from, fragmentManager)
            } else {
                rtoRenderDelegate.renderWithIdentifier(offerId, renderType, from, fragmentManager)
            }
        )
    }

    private fun renderOfferAtPosition(
        offer: RealTimeOffer, from: Fragment, fragmentManager: FragmentManager, selectedPosition: Int, isTagWithPosition: Boolean, isAccessible: Boolean
    ) {
        setPlaceholderContent(
            rtoRenderDelegate.renderAtPosition(
                offer, from, fragmentManager, selectedPosition,
                suffixIdTag = suffixIdTag, isTagWithPosition = isTagWithPosition, isAccessible = isAccessible
            )
        )
    }

    private fun renderOfferDetail(
        offer: RealTimeOffer, from: Fragment, fragmentManager: FragmentManager, isAccessible: Boolean
    ) {
        setPlaceholderContent(
            rtoRenderDelegate.renderDetail(
                offer, offer.renderType as Render.IconBanner, from, fragmentManager, isAccessible = isAccessible
            )
        )
    }

    /**
     * Renders the offer inside this view, or shows it as a dialog for the interstitial render types.
     */
    fun bindOffer(
        offer: RealTimeOffer,
        from: Fragment,
        fragmentManager: FragmentManager,
        listener: FeedBackListener? = null,
        isAccessible: Boolean = false
    ) {
        // The inline branches all keep the same order. Rendering comes first because
        // `setupActions` and `setupSuffixIdTag` inspect the child that was just placed in the
        // container. Assigning `feedBackListener` before or after `setupActions` works the same
        // way, since the lambdas read the field only when they run.
        with(offer.renderType) {
            when (this) {
                is Render.ShortcutCarousel -> {
                    renderOfferWithTag(offer, from, fragmentManager, tagWithPosition)
                    feedBackListener = listener
                    setupActions(offer)
                    setupSuffixIdTag(suffixIdTag)
                }
                is Render.Banner2 -> {
                    renderOfferWithType(offer.id, this, from, fragmentManager, isAccessible)
                    feedBackListener = listener
                    setupActions(offer)
                    setupSuffixIdTag(suffixIdTag)
                }
                is Render.ImageBanner -> {
                    renderOfferWithSwap(offer.id, this, from, fragmentManager)
                    feedBackListener = listener
                    setupActions(offer)
                    setupSuffixIdTag(suffixIdTag)
                }
                is Render.IconBanner -> {
                    renderOfferDetail(offer, from, fragmentManager, isAccessible)
                    feedBackListener = listener
                    setupActions(offer)
                    setupSuffixIdTag(suffixIdTag)
                }
                is Render.Carrousel -> {
                    renderOfferAtPosition(
                        offer, from, fragmentManager, position, tagWithPosition, isAccessible
                    )
                    feedBackListener = listener
                    setupActions(offer)
                    setupSuffixIdTag(suffixIdTag)
                }
                is Render.SwapCarrousel -> {
                    renderOfferWithPosition(offer, from, fragmentManager, position, tagWithPosition)
                    feedBackListener = listener
                    setupActions(offer)
                    setupSuffixIdTag(suffixIdTag)
                }
                is Render.Interstitial -> when (template) {
                    TemplateType.INTERSTITIAL.value,
                    TemplateType.INTERSTITIAL_IMAGE.value,
                    TemplateType.INTERSTITIAL_ELEVEN.value -> {
                        showInterstitialOffer(offer.id, this, isAccessible, fragmentManager)
                    }
                    else -> {
                        showInterstitialBottomSheet(offer.id, fragmentManager, isAccessible)
                    }
                }
                is Render.InterstitialCarousel -> fragmentManager.findFragmentByTag(INTERSTITIAL_CARROUSEL_TAG) ?: run {
                    showInterstitialCarrousel(fragmentManager)
                }
                else -> {}
            }
        }
    }

    private fun showInterstitialBottomSheet(offerId: String, fragmentManager: FragmentManager, isAccessible: Boolean) {
        // The accessible variant is created without the offer id, while the default container
        // fragment receives `offerId`.
        if (isAccessible) {
            RealTimeOfferBottomSheetInterstitialComposeFragment().showDialogSafely(fragmentManager)
        } else {
            RtoBottomSheetInterstitialContainerFragment.newInstance(offerId)
                .show(fragmentManager, "RealTimeOfferView");
        }
    }

    private fun showInterstitialOffer(
        offerId: String,
        renderType: Render.Interstitial,
        isAccessible: Boolean,
        fragmentManager: FragmentManager
    ) {
        // As with the bottom sheet, only the non-accessible container gets the offer id and the
        // template string.
        if (isAccessible) {
            RealTimeOfferInterstitialComposeFragment().showDialogSafely(fragmentManager)
        } else {
            RealTimeOfferInterstitialContainerFragment.newInstance(offerId, renderType.template)
                .showDialogSafely(fragmentManager)
        }
    }


    private fun showInterstitialCarrousel(fragmentManager: FragmentManager) {
        RealTimeOfferInterstitialCarrouselContainerFragment
            .newInstance()
            .show(fragmentManager, INTERSTITIAL_CARROUSEL_TAG)
    }

    fun hasPlaceholderContent(): Boolean = getPlaceholderContent<View>() != null

    /**
     * Returns null when the container is empty or when the first child is not a `T`.
     */
    fun <T : View> getPlaceholderContent(): T? =
        binding.container.children.firstOrNull() as? T

    /**
     * Redirects removal to the container, so callers that remove the rendered offer clear the
     * placeholder and keep this view's own layout root.
     */
    override fun removeView(view: View?) {
        binding.container.removeView(view)
    }

    /**
     * Detaches the viewport tracker
     */
    fun clearInViewportListener() {
        inViewportTracker.detach()
    }

    fun registerViewport(view: View) {
        inViewportTracker.attachTo(view)
    }

    fun getInViewportListener(): VisibilityListener? = inViewportTracker.listener

    /**
     * Sets the listener for in viewport events
     */
    fun setInViewportListener(visibilityListener: VisibilityListener?) {
        inViewportTracker.listener = visibilityListener
    }

    fun getOfferEnter(): (() -> Unit)? = inViewportTracker.onShown

    /**
     * Sets the delegate to be executed when this offer enters in the viewport's range
     */
    fun setOfferEnter(offerEnter: (() -> Unit)?) {
        inViewportTracker.onShown = offerEnter
    }

    fun getOfferExit(): (() -> Unit)? = inViewportTracker.onHidden

    /**
     * Sets the delegate to be executed when this offer exits the viewport's range
     */
    fun setOfferExit(offerExit: (() -> Unit)?) {
        inViewportTracker.onHidden = offerExit
    }

    /**
     * Lets callers set visibility by hand, for example from their own scroll handling.
     */
    fun setInViewport(inViewport: Boolean) {
        inViewportTracker.visible = inViewport
    }

    /**
     * Sets the page change callback of a carousel offer
     */
    fun setOnPageChanged(pageChangedAction: (Int) -> Unit) {
        // Only `RealTimeOfferCarousel2` takes a page callback; with other content the call does
        // nothing. Call it after `bindOffer`, because it looks at the current child.
        when(val renderView = getPlaceholderContent<View>()) {
            is RealTimeOfferCarousel2 -> renderView.onPageChanged = pageChangedAction
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching again re-registers this view, which balances the detach done in
        // `onDetachedFromWindow`.
        registerViewport(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Marks the view as not in the viewport before the tracker is detached, so it does not
        // stay marked visible while off-window.
        setInViewport(false)
        clearInViewportListener()
    }

    /**
     * Must run after the offer view has been placed in the container, since it sets hooks on the
     * current child only; unknown view types get no hooks.
     */
    fun setupActions(offer: RealTimeOffer) {
        when(val renderView = getPlaceholderContent<View>()) {
            is IconBannerOfferView -> {
                renderView.mainAction = {
                    feedBackListener?.onOfferMainAction(offer, offer.renderType)
                }
                // Close on banner views removes the closed child from inside the banner, not the
                // banner from this container.
                renderView.closeAction = { closedView ->
                    renderView.removeView(closedView)
                    feedBackListener?.onOfferClosed(offer, offer.renderType)
                }
            }
            is ImageBannerView -> {
                renderView.mainAction = {
                    feedBackListener?.onOfferMainAction(offer, offer.renderType)
                }
                renderView.closeAction = { closedView ->
                    renderView.removeView(closedView)
                    feedBackListener?.onOfferClosed(offer, offer.renderType)
                }
            }
            is ImageBannerForSwapView -> {
                renderView.mainAction = {
                    feedBackListener?.onOfferMainAction(offer, offer.renderType)
                }
                renderView.closeAction = { closedView ->
                    renderView.removeView(closedView)
                    feedBackListener?.onOfferClosed(offer, offer.renderType)
                }
            }
            is IconBannerComposeWrapper -> {
                // Compose and carousel views report their own `Render`, which is passed to the
                // listener instead of `offer.renderType`.
                renderView.mainAction = { renderType ->
                    feedBackListener?.onOfferMainAction(offer, renderType)
                }
                renderView.closeAction = { renderType ->
                    feedBackListener?.onOfferClosed(offer, renderType)
                }
            }
            is RealTimeOfferBannerView -> {
                renderView.mainAction = {
                    feedBackListener?.onOfferMainAction(offer, offer.renderType)
                }
                renderView.action = {
                    feedBackListener?.onOfferActionWithId(it, offer, offer.renderType)
                }
                // Unlike the other banners, the closed view is removed through this class's
                // `removeView`, so it is taken out of the container.
                renderView.closeAction = { closedView ->
                    removeView(closedView)
                    feedBackListener?.onOfferClosed(offer, offer.renderType)
                }
            }
            is RealTimeOfferCarousel -> {
                renderView.mainAction = { renderType ->
                    feedBackListener?.onOfferMainAction(offer, renderType)
                }
                renderView.closeAction = { renderType ->
                    feedBackListener?.onOfferClosed(offer, renderType)
                }
            }
            is RtoCarouselComposeWrapper -> {
                renderView.mainAction = { renderType ->
                    feedBackListener?.onOfferMainAction(offer, renderType)
                }
                renderView.closeAction = { renderType ->
                    feedBackListener?.onOfferClosed(offer, renderType)
                }
            }
            is RealTimeOfferCarousel2 -> {
                renderView.mainAction = { renderType ->
                    feedBackListener?.onOfferMainAction(offer, renderType)
                }
                // The listener is told first; the whole carousel is then removed from the
                // container once its last item is gone.
                renderView.closeAction = { renderType ->
                    feedBackListener?.onOfferClosed(offer, renderType)
                    if (renderView.items.isEmpty()) {
                        removeView(renderView)
                    }
                }
            }
            is ShortcutCarrouselView -> {
                renderView.mainAction = { renderType ->
                    feedBackListener?.onOfferMainAction(offer, renderType)
                }
            }
            is OfferBannerComposeView -> {
                // Notifies the listener first, then clears the banner from the container.
                renderView.removeView = {
                    feedBackListener?.onOfferClosed(offer, offer.renderType)
                    removeView(renderView)
                }
            }
        }
    }

    companion object {
        private const val INTERSTITIAL_CARROUSEL_TAG = "RealTimeOfferViewInterstitialCarrouselTag"
    }
}
