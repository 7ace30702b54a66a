/*
 * A banner view with a main image and an overlay close image. Construction injects ImageManager
 * and LocalizedStrings from the application's component before inflating the layout. Callers then
 * set click handlers, optional accessibility text, and the image. loadImage can enlarge the main
 * image for the BIG carousel template before it loads the URL.
 */
package app.lanvodex.ui2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.ui.databinding.ViewRtoImageBannerBinding
import app.lanvodex.di.RealTimeOfferInjector
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import javax.inject.Inject
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import brireto.RtoImageBanner

class ImageBannerView(
    context : Context,
    attrs : AttributeSet? = null,
) : BaseOfferView(context, attrs) {

    @Inject lateinit var imageManager : ImageManager
    @Inject lateinit var stringLoader : LocalizedStrings


    override var mainAction : (() -> Unit)? = null
    override var closeAction : ((View) -> Unit)? = null
    private lateinit var binding : ViewRtoImageBannerBinding

    var suffixIdTag: String? = null
        set(value) {
            value?.run {
                // Both tags share the suffix but take different prefixes from RtoImageBanner, and
                // a null suffix leaves the tags unchanged.
                binding.bannerImage.tag = RtoImageBanner().background + this
                binding.overlayImage.tag = RtoImageBanner().close + this
            }
            field = value
        }

    init {
        // Finds the injector exposed by the application's component and injects this view
        val injector = sequenceOf(this.context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // stringLoader must be injected here, because setupAccessibility reads it for the fallback
        // description.
        injector.inject(this)
        binding = ViewRtoImageBannerBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setActionHandler(actionHandler : (View) -> Unit) {
        binding.bannerImage.setDefaultThrottledClickListener {
            // The caller's handler receives this view and runs before mainAction.
            actionHandler(this)
            mainAction?.invoke()
        }
    }

    fun setCloseActionHandler(closeActionHandler : (View) -> Unit) {
        binding.overlayImage.setVisible()
        binding.overlayImage.setDefaultThrottledClickListener {
            // The caller's handler runs first, and closeAction then receives the same view.
            closeActionHandler(this)
            closeAction?.invoke(this)
        }
    }

    fun setupAccessibility(backgroundAlternateText: String?) {
        binding.root.run {
            // Hiding the root from accessibility while focusing it lets screen readers move
            // straight to the two images, which are marked important below.
            setAccessibilityImportant(false)
            setAccessibilityFocus()
        }

        binding.bannerImage.run {
            setAccessibilityImportant(true)
            // A null alternate text falls back to the localized default banner description.
            contentDescription = backgroundAlternateText ?: stringLoader.getString(ResourceIds2.bannerImageDescription)
        }

        binding.overlayImage.run {
            setAccessibilityImportant(true)
            // Unlike the banner text, the close label comes straight from Android resources rather
            // than from stringLoader.
            contentDescription = context.getString(ResourceIds2.closeButtonDescription)
        }
    }

    fun loadImage(url : String, carrouselTemplateType: CarrouselTemplateType) {
        if (carrouselTemplateType == CarrouselTemplateType.BIG) {
            // If the image has no layout params yet, the height is not changed. Reassigning the
            // params makes the new height take effect, for example a template height in dp
            // converted to pixels by dpToPx.
            binding.bannerImage.layoutParams = binding.bannerImage.layoutParams?.apply {
                height = carrouselTemplateType.height.dpToPx()
            }
            // Only the BIG template gets the white background, and other templates keep the
            // layout's default.
            binding.bannerImage.setBackgroundColor(Color.WHITE)
        }
        imageManager.loadImage(
            url = url,
            resType = ImageManager.ResType.URL_ABSOLUTE,
            imageView = binding.bannerImage,
        )
    }
}
