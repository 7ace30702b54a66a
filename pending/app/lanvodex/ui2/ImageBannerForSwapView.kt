/*
 * A banner view with a left image and a right close image. Construction first injects its
 * ImageManager from the application's component and then inflates the layout, so every setter
 * below can use the binding and imageManager once the view exists. suffixIdTag tags both images.
 * The action setters attach throttled click listeners to the left image and to the right image,
 * and setImage loads a URL into the left image.
 */
package app.lanvodex.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.databinding.ViewRtoImageBannerForSwapBinding
import app.lanvodex.di.RealTimeOfferInjector
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import javax.inject.Inject
import component.ComponentProvider
import brireto.RtoImageBanner

class ImageBannerForSwapView(
    context : Context,
    attrs : AttributeSet? = null,
) : BaseOfferView(context, attrs) {

    override var mainAction: (() -> Unit)? = null
    override var closeAction: ((View) -> Unit)? = null
    private lateinit var binding : ViewRtoImageBannerForSwapBinding

    @Inject lateinit var imageManager : ImageManager

    var suffixIdTag: String? = null
        set(value) {
            // A null suffix leaves the existing tags in place, but the null is still stored in the
            // field.
            value?.run {
                // Each tag joins a prefix from a new RtoImageBanner instance with the suffix, so
                // the two images get distinct tags that share the same suffix.
                binding.leftImage.tag = RtoImageBanner().background + this
                binding.rightImage.tag = RtoImageBanner().close + this
            }
            field = value
        }

    init {
        // Finds the injector exposed by the application's component and injects this view
        val injector = sequenceOf(this.context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? RealTimeOfferInjector }
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                // Throws IllegalStateException when the application is not a ComponentProvider or
                // its component is not a RealTimeOfferInjector.
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Injection runs before inflation, so imageManager is set before any method that loads
        // images is reachable.
        injector.inject(this)
        binding = ViewRtoImageBannerForSwapBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setActionHandler(actionHandler : (View) -> Unit) {
        // On each throttled click, the caller's handler gets this view first, and then mainAction
        // runs.
        binding.leftImage.setDefaultThrottledClickListener {
            actionHandler(this)
            mainAction?.invoke()
        }
    }

    fun setCloseActionHandler(closeActionHandler : (View) -> Unit) {
        // The close image is only made visible once a close handler is set.
        binding.rightImage.setVisible()
        binding.rightImage.setDefaultThrottledClickListener {
            closeAction?.invoke(this)
        }
    }

    fun setImage(url : String) {
        imageManager.loadImage(
            url = url,
            resType = ImageManager.ResType.URL_ABSOLUTE,
            imageView = binding.leftImage,
            loadMode = 1,
            cropType = ImageManager.CropType.ScaleTypeCrop(ImageView.ScaleType.CENTER_CROP)
        )
    }
}
