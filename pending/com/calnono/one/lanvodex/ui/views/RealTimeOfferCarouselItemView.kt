/*
 * Hosts one real-time offer view in the binding's container, built on request by an injected
 * render delegate. On construction it finds the RealTimeOfferInjector on the application context,
 * injects the delegate and then inflates its layout. Each render method picks a delegate call from
 * the Render subtype and swaps the result in as the container's single child. bindActions and
 * setupSuffixIdTag act on that child, so they only have an effect after a render call has placed
 * one. A Render type that a method does not handle leaves the current content unchanged.
 */
package com.calnono.one.lanvodex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonView
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.ui.LanvoDexRenderDelegate
import com.calnono.one.lanvodex.ui.databinding.ViewRealtimeOfferCarrouselItemBinding
import component.ComponentProvider
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.ui2.BaseOfferView
import app.lanvodex.ui2.ExtendedIconBanner
import app.lanvodex.ui2.IconBannerOfferView
import app.lanvodex.ui2.ImageBannerForSwapView
import app.lanvodex.ui2.ImageBannerView

class RealTimeOfferCarouselItemView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var rtoRenderDelegate: LanvoDexRenderDelegate

    /**
     * Kotlin runs initializers in declaration order, so injection finishes before the binding
     * below is inflated. The one-element sequence yields a value only when the application context
     * is a ComponentProvider whose component is a RealTimeOfferInjector; otherwise construction
     * fails with the exception.
     */
    init {
        // Looks up the injector in the application component
        val injector = sequenceOf<Context>(this.context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills the lateinit rtoRenderDelegate; reading it before this call would throw
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    /**
     * The layout is inflated into this view itself; its container is the slot that every render
     * method fills.
     */
    private val binding =
        ViewRealtimeOfferCarrouselItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Clearing first keeps the container at one child, which getPlaceholderContent relies on when
     * it reads the first child.
     */
    private fun replaceContent(render: View) {
        binding.container.removeAllViews()
        binding.container.addView(render)
    }

    /**
     * Handles only ImageBanner and IconBanner and passes no template type. ImageBanner is built
     * from offer.id alone, while IconBanner receives the whole offer.
     */
    fun renderOffer(
        offer: RealTimeOffer,
        renderTypeItem: Render,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean
    ) {
        when (renderTypeItem) {
            is Render.ImageBanner -> replaceContent(
                rtoRenderDelegate.renderImageBanner(
                    offerId = offer.id,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                    isRtoClosable = isRtoClosable
                )
            )

            is Render.IconBanner -> replaceContent(
                rtoRenderDelegate.renderIconBanner(
                    offer = offer,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                    isRtoClosable = isRtoClosable
                )
            )

            else -> { /* Cannot render this template */
            }
        }
    }

    /**
     * T is whatever the caller wants handed back to its callbacks. Each callback is wrapped in a
     * lambda, so a null callback becomes a click that does nothing. An empty container or any
     * other view type binds nothing.
     */
    fun <T> bindActions(offer: T, mainAction: ((T) -> Unit)? = null, closeAction: ((T) -> Unit)? = null) {
        when (val placeholderContent = getPlaceholderContent<View>()) {
            is IconBannerOfferView,
            is ImageBannerView,
            is ImageBannerForSwapView -> {
                (placeholderContent as BaseOfferView).apply {
                    setMainAction { mainAction?.invoke(offer) }
                    setCloseAction { closeAction?.invoke(offer) }
                }
            }
            is ExtendedIconBanner -> {
                // This type gets only the main action, so closeAction is ignored.
                placeholderContent.setMainAction { mainAction?.invoke(offer) }
            }
            is ShortcutRoundedButtonView -> {
                // The earlier handler is chained after the new action rather than replaced. For
                // example, binding main1 and then main2 leaves a click that runs main2, then
                // main1, then the original onClick.
                val previous = placeholderContent.onClick
                placeholderContent.onClick = { mainAction?.invoke(offer); previous() }
            }
        }
    }

    /**
     * Returns null when the container is empty. The cast to T is unchecked, so a mismatched T
     * fails only where the caller uses the result as that type.
     */
    fun <T : View> getPlaceholderContent(): T? = binding.container.children.toList().firstOrNull() as T?

    fun setupSuffixIdTag(idTag: String) {
        // Only these three view types take the suffix tag; ExtendedIconBanner and the shortcut
        // button are left untouched.
        when (val placeholderContent = getPlaceholderContent<View>()) {
            is ImageBannerView -> placeholderContent.setSuffixIdTag(idTag)
            is ImageBannerForSwapView -> placeholderContent.setSuffixIdTag(idTag)
            is IconBannerOfferView -> placeholderContent.setSuffixIdTag(idTag)
        }
    }

    /**
     * Defaults are closable, NORMAL template and not accessible. Only ImageBanner and IconBanner
     * receive carrouselTemplateType. ExtendedIconBanner ignores the closable flag, and only
     * Banner2 uses isAccessible.
     */
    fun renderOfferWithTemplate(
        offer: RealTimeOffer,
        renderTypeItem: Render,
        from: Fragment,
        fragmentManager: FragmentManager,
        isRtoClosable: Boolean = true,
        carrouselTemplateType: CarrouselTemplateType = CarrouselTemplateType.NORMAL,
        isAccessible: Boolean = false
    ) {
        when (renderTypeItem) {
            is Render.ExtendedIconBanner -> replaceContent(
                rtoRenderDelegate.renderExtendedIconBanner(
                    offerId = offer.id,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                )
            )
            is Render.ImageBanner -> replaceContent(
                rtoRenderDelegate.renderImageBannerWithTemplate(
                    offerId = offer.id,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                    isRtoClosable = isRtoClosable,
                    templateType = carrouselTemplateType
                )
            )
            is Render.IconBanner -> replaceContent(
                rtoRenderDelegate.renderIconBanner(
                    offer = offer,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                    isRtoClosable = isRtoClosable,
                    templateType = carrouselTemplateType
                )
            )
            is Render.Banner2 -> replaceContent(
               rtoRenderDelegate.renderBanner2(
                    offerId = offer.id,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                    isAccessible = isAccessible,
                    isRtoClosable = isRtoClosable,
                )
            )
            else -> { /* Cannot render this template */
            }
        }
    }

    /**
     * Needs just an offer id and renders only ExtendedIconBanner; any other Render keeps the
     * current content.
     */
    fun renderOfferById(offerId: String, renderTypeItem: Render, from: Fragment, fragmentManager: FragmentManager) {
        when(renderTypeItem) {
            is Render.ExtendedIconBanner -> replaceContent(
                rtoRenderDelegate.renderExtendedIconBanner(
                    offerId = offerId,
                    renderType = renderTypeItem,
                    from = from,
                    fragmentManager = fragmentManager,
                )
            )
            else -> {}
        }
    }
}
