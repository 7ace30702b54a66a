/*
 * Builds an offer banner with a clickable background, an optional small image and a title, all
 * filled through @Keep setters. Construction resolves a RealTimeOfferInjector from the application
 * context, lets it assign imageManager and stringLoader, then inflates the layout into this view,
 * so every setter relies on the binding and those two fields being ready. Background clicks run
 * the handler given to setActionHandler and then mainAction, which callers set separately;
 * suffixIdTag labels the three child views with keys from RtoIconBanner.
 */
package app.lanvodex.ui2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import component.ComponentProvider
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.visible
import app.lanvodex.di.RealTimeOfferInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.LanvoDexValueIds
import com.calnono.one.lanvodex.ui.databinding.ViewIconBannerActionLinkOfferBinding
import brireto.RtoIconBanner

class ActionLinkOfferView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewIconBannerActionLinkOfferBinding

    lateinit var imageManager: ImageManager

    lateinit var stringLoader: LocalizedStrings

    init {
        // Looks up the injector from the application's component provider
        val injector = sequenceOf(context.applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            .firstOrNull()
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run inside init, because the setters read the lateinit fields and would otherwise
        // throw UninitializedPropertyAccessException.
        injector.inject(this)
        binding = ViewIconBannerActionLinkOfferBinding.inflate(LayoutInflater.from(context), this)
    }

    @Keep
    fun setActionHandler(actionHandler: () -> Unit) {
        // Each call replaces the listener; the given handler runs first, then mainAction, which is
        // skipped while null.
        binding.icon.setDefaultThrottledClickListener {
            actionHandler()
            mainAction?.invoke()
        }
    }

    @Keep
    fun setBackgroundColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for an unparseable string, and nothing
        // here catches it, unlike setColorTitle.
        binding.icon.setBackgroundColor(Color.parseColor(color))
    }

    @Keep
    fun setBackgroundImage(iconUrl: String) {
        imageManager.loadImage(
            iconUrl,
            resType = ImageManager.ResType.URL_ABSOLUTE,
            imageView = binding.icon
        )
    }

    @Keep
    fun setColorTitle(color: String) {
        // A bad color string is ignored and the title keeps its current color.
        runCatching { binding.title.setTextColor(Color.parseColor(color)) }
    }

    @Keep
    fun setImageIcon(iconUrl: String) {
        imageManager.loadImage(
            iconUrl,
            resType = ImageManager.ResType.URL_ABSOLUTE,
            imageView = binding.image
        )
        // Showing the image also moves the title's start margin to the titleMarginStartWithIcon
        // dimension, truncated from a pixel float to an int.
        binding.image.visible()
        (binding.title.layoutParams as ConstraintLayout.LayoutParams).setMarginStart(
            resources.getDimension(LanvoDexValueIds.titleMarginStartWithIcon).toInt()
        )
    }

    @Keep
    fun setTitle(title: String) {
        binding.title.text = stringLoader.localizeText(title)
    }

    fun setContentDescriptions(text: String, backgroundAlternateText: String?) {
        with(binding) {
            root.setAccessibilityImportant(false)
            root.setAccessibilityFocus()

            icon.setAccessibilityImportant(true)
            // Only the icon is read out: text "Offer" with null alternate text gives "Offer, "
            // followed by the default image description, while the root and title stay out of
            // accessibility.
            icon.contentDescription =
                "$text, ${backgroundAlternateText ?: stringLoader.getString(ResourceIds2.defaultImageDescription)}"

            title.setAccessibilityImportant(false)
            title.contentDescription = text
        }
    }

    @Keep var mainAction: onClickType = null

    @Keep var closeAction: ((view: View) -> Unit)? = null

    @Keep
    var suffixIdTag: String? = null
        set(value) {
            // A null suffix leaves existing tags untouched but is still stored; suffix "_2" tags
            // the image with RtoIconBanner().icon followed by "_2".
            value?.let {
                binding.image.tag = RtoIconBanner().icon + it
                binding.title.tag = RtoIconBanner().text + it
                binding.icon.tag = RtoIconBanner().background + it
            }
            field = value
        }
}
