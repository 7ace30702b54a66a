/*
 * Builds an offer banner with a clickable background image, an optional icon image, a title, a
 * chevron and a close button, all driven by setters. Construction resolves a RealTimeOfferInjector
 * from the application context to assign imageManager and stringLoader, then inflates the layout
 * into this view, and every setter depends on that having happened. Background clicks run the
 * setActionHandler handler and then mainAction; close clicks run the setCloseActionHandler handler
 * and then closeAction, both callbacks overriding BaseOfferView's. setUpRootView resizes the card
 * to a template height.
 */
package app.lanvodex.ui2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import component.ComponentProvider
import app.common.view.gone
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.visible
import app.lanvodex.di.RealTimeOfferInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.ui.LanvoDexValueIds
import com.calnono.one.lanvodex.ui.databinding.ViewIconBannerOfferBinding
import brireto.RtoIconBanner

class IconBannerOfferView(context: Context, attrs: AttributeSet? = null) : BaseOfferView(context, attrs) {
    private lateinit var binding: ViewIconBannerOfferBinding

    lateinit var imageManager: ImageManager

    lateinit var stringLoader: LocalizedStrings

    /**
     * Setting this reads binding, so it only works once init has inflated the layout; null leaves
     * tags as they are. The logo gets the close key and the image the background key.
     */
    var suffixIdTag: String? = null
        set(value) {
            value?.let {
                binding.backgroundImage.tag = RtoIconBanner().icon + it
                binding.title.tag = RtoIconBanner().text + it
                binding.logo.tag = RtoIconBanner().close + it
                binding.image.tag = RtoIconBanner().background + it
            }
            field = value
        }

    init {
        // Looks up the injector from the application's component provider
        val injector = sequenceOf(context.applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            .firstOrNull()
            ?: run {
                // Throws IllegalStateException when the application component cannot supply
                // RealTimeOfferInjector, so the view cannot be built without it.
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
        binding = ViewIconBannerOfferBinding.inflate(LayoutInflater.from(context), this)
    }

    @Keep
    fun setActionHandler(actionHandler: () -> Unit) {
        // Replaces any earlier listener; the passed handler runs first, then mainAction when it is
        // non-null.
        binding.image.setDefaultThrottledClickListener {
            actionHandler()
            mainAction?.invoke()
        }
    }

    @Keep
    fun setBackgroundColor(color: String) {
        // An unparseable color string makes Color.parseColor throw IllegalArgumentException to the
        // caller.
        binding.image.setBackgroundColor(Color.parseColor(color))
    }

    @Keep
    fun setBackgroundImage(iconUrl: String) {
        imageManager.loadImage(
            iconUrl,
            resType = ImageManager.ResType.URL_ABSOLUTE,
            imageView = binding.image
        )
    }

    @Keep
    fun setChevronVisibility(visible: Boolean) {
        if (visible) binding.icon.visible() else binding.icon.gone()
    }

    @Keep
    fun setCloseActionHandler(closeActionHandler: (view: View) -> Unit) {
        // Supplying a close handler also reveals the close button; clicks pass this whole banner,
        // not the clicked button, to the handler and then to closeAction.
        binding.logo.visible()
        binding.logo.setDefaultThrottledClickListener {
            closeActionHandler(this@IconBannerOfferView)
            closeAction?.invoke(this@IconBannerOfferView)
        }
    }

    @Keep
    fun setColorTitle(color: String) {
        // Parse failures are swallowed, leaving the title color unchanged.
        runCatching { binding.title.setTextColor(Color.parseColor(color)) }
    }

    @Keep
    fun setImageIcon(iconUrl: String) {
        imageManager.loadImage(
            iconUrl,
            resType = ImageManager.ResType.URL_ABSOLUTE,
            imageView = binding.backgroundImage
        )
        // The icon image becomes visible and the title's start margin moves to
        // titleMarginStartWithIcon, truncated from a pixel float to an int.
        binding.backgroundImage.visible()
        (binding.title.layoutParams as ConstraintLayout.LayoutParams).setMarginStart(
            resources.getDimension(LanvoDexValueIds.titleMarginStartWithIcon).toInt()
        )
    }

    @Keep
    fun setTitle(title: String) {
        binding.title.text = stringLoader.localizeText(title)
    }

    fun setUpRootView(carrouselTemplateType: CarrouselTemplateType?) {
        // Does nothing for a null template; otherwise the card height becomes the template height
        // converted from dp to pixels, and card and title padding are cleared.
        carrouselTemplateType?.let {
            val layoutParams = binding.card.layoutParams
            layoutParams?.height = it.height.dpToPx()
            binding.card.layoutParams = layoutParams
            binding.card.setPadding(0, 0, 0, 0)
            binding.title.setPadding(0, 0, 0, 0)
            // BIG allows a two-line title; every other template type limits it to one line.
            when (carrouselTemplateType) {
                CarrouselTemplateType.BIG -> binding.title.maxLines = 2
                else -> binding.title.maxLines = 1
            }
            binding.title.gravity = Gravity.CENTER_VERTICAL

            when (carrouselTemplateType) {
                CarrouselTemplateType.BIG -> binding.title.maxLines = 2
                else -> binding.title.maxLines = 1
            }
        }
    }

    fun setContentDescriptions(text: String, backgroundAlternateText: String?) {
        with(binding) {
            root.setAccessibilityImportant(false)
            root.setAccessibilityFocus()
            layout.setAccessibilityImportant(false)

            logo.setAccessibilityImportant(true)
            logo.contentDescription = logo.context.getString(ResourceIds2.closeButtonDescription)

            image.setAccessibilityImportant(true)
            // Unlike the title's description, the spoken image text is localized first: text
            // "Deal" with null alternate text reads as its localized form, a comma, then the
            // default image description.
            image.contentDescription = "${stringLoader.localizeText(text)}, ${
                backgroundAlternateText ?: stringLoader.getString(ResourceIds2.defaultImageDescription)
            }"

            title.setAccessibilityImportant(false)
            title.contentDescription = text
        }
    }

    @Keep override var mainAction: onClickType = null

    @Keep override var closeAction: ((view: View) -> Unit)? = null
}
