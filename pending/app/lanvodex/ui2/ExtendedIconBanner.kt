/*
 * Builds a banner with an icon, an amount title and a description, styled piece by piece through
 * setters after construction. On creation it looks up a RealTimeOfferInjector from the application
 * context's component, injects the image manager, string loader and text formatter, and only then
 * inflates the layout. Text setters run their input through the string loader or the text
 * formatter before display, colour setters go through Color.parseColor, and setUpAccessibility
 * picks card sizes from whether accessibility is enabled. A tap on the content area runs the
 * handler given to setActionHandler and then mainAction.
 */
package app.lanvodex.ui2

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.unit.Dp
import app.common.view.isAccessibilityEnabled
import app.common.view.setAccessibilityFocus
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import component.ComponentProvider
import app.lanvodex.di.RealTimeOfferInjector
import app.resources5.LocalizedStrings as StringLoader
import app.text9.SafeLinkMovementMethod
import com.calnono.one.components.extension.dpToPx
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.ui.TextFormatter
import com.calnono.one.lanvodex.ui.databinding.ViewRtoExtendedIconBannerBinding
import javax.inject.Inject
import brireto.RtoExtendedIconBanner

class ExtendedIconBanner(context: Context, attrs: AttributeSet? = null) : BaseOfferView(context, attrs) {

    @Inject lateinit var imageManager: ImageManager
    /**
     * stringLoader is read only by the textDescription setter, and textDecorator only by the
     * textAmount setter.
     */
    @Inject lateinit var stringLoader: StringLoader
    @Inject lateinit var textDecorator: TextFormatter

    /**
     * Assigned at the end of init. Every setter that touches a child view reads it, which works
     * because init always finishes before any setter can run.
     */
    private lateinit var binding: ViewRtoExtendedIconBannerBinding

    /**
     * onActionClicked calls this after the handler passed to setActionHandler. When it is null,
     * only the handler runs.
     */
    override var mainAction: (() -> Unit)? = null

    /**
     * A non-null value tags five child views, each with its own prefix from a fresh
     * RtoExtendedIconBanner followed by this suffix. A null value is stored but leaves the earlier
     * tags in place.
     */
    var suffixIdTag: String? = null
        set(value) {
            field = value
            value?.let {
                binding.primaryCard.tag = "${RtoExtendedIconBanner().lowerBackground}$value"
                binding.secondaryCard.tag = "${RtoExtendedIconBanner().upperBackground}$value"
                binding.iconImage.tag = "${RtoExtendedIconBanner().icon}$value"
                binding.descriptionText.tag = "${RtoExtendedIconBanner().textDescription}$value"
                binding.titleText.tag = "${RtoExtendedIconBanner().textAmount}$value"
            }
        }

    var textDescription: String? = null
        set(value) {
            // Null is stored but leaves the previous description on screen. A non-null value is
            // shown after stringLoader.localizeText.
            value?.let {
                binding.descriptionText.text = stringLoader.localizeText(it)
            }
            field = value
        }

    var textAmount: String? = null
        set(value) {
            // The formatted title gets SafeLinkMovementMethod as its movement method, which
            // decides how touches on the formatted text are handled. A null value leaves the old
            // title and movement method as they were.
            value?.let {
                binding.titleText.text = textDecorator.formatText(it)
                binding.titleText.movementMethod = SafeLinkMovementMethod.getInstance()
            }
            field = value
        }

    /**
     * Injection runs before inflation, so the three injected fields are set by the time any setter
     * can be called.
     */
    init {
        // The injector is exposed by the application's component
        val injector = sequenceOf(this.context.applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? RealTimeOfferInjector }
            .firstOrNull()
            ?: run {
                val simpleName = RealTimeOfferInjector::class.java.simpleName
                // Construction fails outright, because the banner cannot work without its injected
                // fields.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)

        // The two-argument inflate attaches the inflated views directly to this banner.
        binding = ViewRtoExtendedIconBannerBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Taps on contentLayout go through onActionClicked, which calls actionHandler first and
     * mainAction second.
     */
    fun setActionHandler(actionHandler: () -> Unit) {
        binding.contentLayout.setDefaultThrottledClickListener {
            onActionClicked(actionHandler)
        }
    }

    /**
     * runCatching swallows the exception that Color.parseColor throws for an unparseable string
     * such as "notacolor", so the previous text colour stays.
     */
    fun setColorAmountTitle(color: String) {
        runCatching {
            binding.titleText.setTextColor(Color.parseColor(color))
        }
    }

    fun setColorDescriptionTitle(color: String) {
        runCatching {
            binding.descriptionText.setTextColor(Color.parseColor(color))
        }
    }

    fun setImage(url: String) {
        imageManager.loadImage(url, ImageManager.ResType.URL_ABSOLUTE, binding.iconImage)
    }

    /**
     * Unlike the two text colour setters, this one and setUpperBackgroundColor are not wrapped in
     * runCatching, so an unparseable colour string throws to the caller.
     */
    fun setLowerBackgroundColor(color: String) {
        binding.contentLayout.setBackgroundColor(Color.parseColor(color))
    }

    /**
     * Inside with, context is the root view's context. With accessibility on, the secondary card
     * becomes MATCH_PARENT wide and 124dp high, and the primary card becomes 280x172dp. With it
     * off, the secondary card is 92dp high and the primary card is 100x122dp.
     */
    fun setUpAccessibility(contentDescription: String) = with (binding.root) {
        setAccessibilityImportant(false)
        setAccessibilityFocus()
        binding.primaryCard.contentDescription = contentDescription
        if(context.isAccessibilityEnabled) {
            applySizes(BannerSize.UpperHeightOnlySize, BannerSize.LargeBannerSize)
        } else {
            applySizes(BannerSize.LowerHeightOnlySize, BannerSize.MediumBannerSize)
        }
    }

    fun setUpperBackgroundColor(color: String) {
        binding.secondaryCard.setCardBackgroundColor(Color.parseColor(color))
    }

    /**
     * The order is fixed: the caller's handler always runs before mainAction.
     */
    private fun onActionClicked(actionHandler: () -> Unit) {
        actionHandler()
        mainAction?.invoke()
    }

    /**
     * Mutates the cards' existing LayoutParams in place. The upper size goes to secondaryCard and
     * the lower size to primaryCard, and each Dp value is turned into pixels by dpToPx.
     */
    private fun applySizes(upperBannerSize: BannerSize, lowerBannerSize: BannerSize) {
        val layoutParamsPrimary = binding.primaryCard?.layoutParams
        val layoutParamsSecondary = binding.secondaryCard?.layoutParams
        layoutParamsPrimary?.width = lowerBannerSize.renderWidth?.dpToPx() ?: ViewGroup.LayoutParams.MATCH_PARENT
        layoutParamsPrimary?.height = lowerBannerSize.renderHeight?.dpToPx() ?: ViewGroup.LayoutParams.MATCH_PARENT
        layoutParamsSecondary?.width = upperBannerSize.renderWidth?.dpToPx() ?: ViewGroup.LayoutParams.MATCH_PARENT
        layoutParamsSecondary?.height = upperBannerSize.renderHeight?.dpToPx() ?: ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * A null renderWidth or renderHeight makes applySizes use MATCH_PARENT for that dimension.
     */
    sealed class BannerSize(val renderWidth: Dp?, val renderHeight: Dp?) {
        object MediumBannerSize : BannerSize(Dp(100F), Dp(122F))
        object LargeBannerSize : BannerSize(Dp(280F), Dp(172F))
        object UpperHeightOnlySize : BannerSize(null, Dp(124F))
        object LowerHeightOnlySize : BannerSize(null, Dp(92F))
    }
}
