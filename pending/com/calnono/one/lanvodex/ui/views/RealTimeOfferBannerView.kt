package com.calnono.one.lanvodex.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.lanvodex.RtoButton
import com.calnono.one.components.extension.show
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType
import com.calnono.one.lanvodex.ui.R
import com.calnono.one.lanvodex.ui.TextFormatter
import com.calnono.one.lanvodex.ui.databinding.ViewBannerOfferTemplateTwoBinding
import component.ComponentProvider
import app.lanvodex.di.RealTimeOfferInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import brireto.RTOBanner as RtoBanner
import app.common.view.dpToRoundedPixels
import app.common.view.setDefaultThrottledClickListener

@Suppress("TooManyFunctions")
class RealTimeOfferBannerView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var textDecorator: TextFormatter

    private lateinit var binding: ViewBannerOfferTemplateTwoBinding

    var action: ((String) -> Unit)? = null
    var mainAction: (() -> Unit)? = null
    var closeAction: ((View) -> Unit)? = null

    /**
     * Injection runs before inflation. Construction fails with an error if the application
     * context's component does not implement RealTimeOfferInjector.
     */
    init {
        // Look up the injector exposed by the application component
        val injector = sequenceOf(this.context.applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<RealTimeOfferInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for " + RealTimeOfferInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    RealTimeOfferInjector::class.java.simpleName + ">()`."
            )
        injector.inject(this)
        binding = ViewBannerOfferTemplateTwoBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun applyTemplateOneLayout() {
        // Visibility is read when this runs, so call setImageIcon first or the 12dp start margin
        // is skipped.
        val isIconVisible = binding.iconImage.isVisible
        val iconLayoutParams = (binding.iconImage.layoutParams as ConstraintLayout.LayoutParams)
        val titleLayoutParams = (binding.titleText.layoutParams as ConstraintLayout.LayoutParams)
        val subTitleLayoutParams = (binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams)
        val ctaButtonLayoutParams = (binding.inlineButton.layoutParams as ConstraintLayout.LayoutParams)

        iconLayoutParams.apply {
            v = ConstraintLayout.LayoutParams.UNSET
            t = ConstraintLayout.LayoutParams.PARENT_ID
            i = ConstraintLayout.LayoutParams.PARENT_ID
            if (isIconVisible) {
                marginStart = dpToPx(context, 12)
            }
        }

        titleLayoutParams.apply {
            t = ConstraintLayout.LayoutParams.UNSET
            u = R.id.textEndAnchor
            s = R.id.iconImage
        }

        subTitleLayoutParams.apply {
            u = ConstraintLayout.LayoutParams.UNSET
            t = ConstraintLayout.LayoutParams.UNSET
            v = ConstraintLayout.LayoutParams.PARENT_ID
            s = R.id.iconImage
        }

        ctaButtonLayoutParams.apply {
            u = ConstraintLayout.LayoutParams.UNSET
            t = ConstraintLayout.LayoutParams.UNSET
            v = ConstraintLayout.LayoutParams.PARENT_ID
            s = R.id.iconImage
        }
    }

    private fun applyTemplateFourLayout() {
        val titleLayoutParams = (binding.titleText.layoutParams as ConstraintLayout.LayoutParams)
        val subTitleLayoutParams = (binding.subtitleText.layoutParams as ConstraintLayout.LayoutParams)

        // The choice depends on icon visibility at call time, so setImageIcon has to run before
        // setBannerType.
        subTitleLayoutParams.u = if (binding.iconImage.isVisible) R.id.iconImage
        else R.id.textEndAnchor
        subTitleLayoutParams.i = ConstraintLayout.LayoutParams.PARENT_ID
        subTitleLayoutParams.k = R.id.subtitleAnchor
        subTitleLayoutParams.t = ConstraintLayout.LayoutParams.PARENT_ID
        subTitleLayoutParams.bottomMargin = dpToRoundedPixels(11)

        titleLayoutParams.v = R.id.titleAnchor
        titleLayoutParams.j = R.id.titleAnchor
        titleLayoutParams.i = ConstraintLayout.LayoutParams.UNSET
        titleLayoutParams.bottomMargin = dpToRoundedPixels(11)
    }

    /**
     * Truncates instead of rounding. For example, 12dp at density 2.625 gives 31.5, which becomes
     * 31px, while the template four margins use dpToRoundedPixels.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp.toFloat() * density).toInt()
    }

    /**
     * Set the background color of the container.
     *
     * @param color The background color in hex (e.g., "#RRGGBB" or "#AARRGGBB").
     */
    fun setBackgroundColor(color: String) {
        // Color.parseColor throws on a string it cannot parse, and nothing here catches it, so
        // callers must pass a valid hex color.
        binding.cardContainer.setCardBackgroundColor(Color.parseColor(color))
    }

    /**
     * Set the background image from a URL.
     *
     * @param backgroundUrl The URL of the background image.
     */
    fun setBackgroundImage(backgroundUrl: String) {
        with(binding) {
            imageManager.loadImage(
                backgroundUrl,
                ImageManager.ResType.URL_ABSOLUTE,
                backgroundImage
            )
            backgroundImage.show()
        }
    }

    /**
     * Set the type of banner to render.
     *
     * @param bannerType The type of banner (TemplateOne, TemplateFour, etc.).
     */
    fun setBannerType(bannerType: BannerSubtypeRenderingType) {
        // Only TEMPLATE_1 and TEMPLATE_4 change constraints. Any other type keeps the inflated
        // layout.
        when (bannerType) {
            BannerSubtypeRenderingType.TEMPLATE_1 -> applyTemplateOneLayout()
            BannerSubtypeRenderingType.TEMPLATE_4 -> applyTemplateFourLayout()
            else -> { // NOP
            }
        }
    }

    /**
     * Set the buttons for the banner.
     *
     * @param buttons A list of buttons to display.
     */
    fun setButtons(buttons: List<RtoButton>) {
        with(binding) {
            // Two lines are allowed on the inline button whenever any button is given, even when
            // the list size falls outside 1 or 2.
            if (buttons.isNotEmpty()) {
                inlineButton.maxLines = 2
            }
            // Only lists of one or two entries show buttons. An empty list or three or more
            // entries leaves both hidden, and with two entries the second title comes from last().
            when (buttons.size) {
                1 -> {
                    buttonOne.show()
                    buttonOne.setLabelTitle(buttons.first().title)
                }
                2 -> {
                    buttonOne.show()
                    buttonOne.setLabelTitle(buttons.first().title)
                    buttonTwo.show()
                    buttonTwo.setLabelTitle(buttons.last().title)
                }
                else -> {} // NOP
            }
        }
    }

    /**
     * Set the main action handler for the banner.
     *
     * @param actionOnMain Lambda to handle the main action.
     */
    fun setMainActionHandler(actionOnMain: () -> Unit) {
        // Replaces any earlier listener on the card. The handler passed in runs first, then the
        // mainAction property if set.
        binding.cardContainer.setDefaultThrottledClickListener {
            actionOnMain()
            mainAction?.invoke()
        }
    }

    /**
     * Sets the enum values for button actions.
     *
     * @param buttons A map of enum values to button actions.
     */
    fun setButtonsActionsHandler(buttons: HashMap<BannerActionType, Pair<String, () -> Unit>>) {
        with(binding) {
            // Each key wires a different view, so the HashMap iteration order does not matter. In
            // every case the pair's function runs before action gets the pair's string.
            buttons.forEach { (action, callback) ->
                when (action) {
                    BannerActionType.INLINE_BUTTON_ACTION -> inlineButton.setDefaultThrottledClickListener {
                        callback.second()
                        this@RealTimeOfferBannerView.action?.invoke(callback.first)
                    }

                    // Both the button and its container get the same handler, so tapping either
                    // one fires it.
                    BannerActionType.BUTTON_ONE_ACTION -> {
                        buttonOne.setClickAction {
                            callback.second()
                            this@RealTimeOfferBannerView.action?.invoke(callback.first)
                        }
                        buttonOneContainer.setDefaultThrottledClickListener {
                            callback.second()
                            this@RealTimeOfferBannerView.action?.invoke(callback.first)
                        }
                    }
                    BannerActionType.BUTTON_TWO_ACTION -> buttonTwo.setClickAction {
                        callback.second()
                        this@RealTimeOfferBannerView.action?.invoke(callback.first)
                    }
                }
            }
        }
    }

    /**
     * Set the main key to the view render identifiers.
     *
     */
    var suffixIdTag: String? = null
        set(value) {
            // A null value leaves the existing tags as they are but is still stored in the field.
            if (value != null) {
                with(binding) {
                    iconImage.tag = RtoBanner().image + value
                    closeButton.tag = RtoBanner().close + value
                    titleText.tag = RtoBanner().title + value
                    subtitleText.tag = RtoBanner().subtitle + value
                    inlineButton.tag = RtoBanner().inlineButton + value
                    buttonOne.setSuffixIdTag(RtoBanner().buttonOne + value)
                    buttonTwo.setSuffixIdTag(RtoBanner().buttonTwo + value)
                    cardContainer.tag = RtoBanner().background + value
                }
            }
            field = value
        }

    /**
     * Set the subtitle of the banner view.
     *
     * @param subtitle The subtitle text to display.
     */
    fun setSubTitle(subtitle: String) {
        with(binding.subtitleText) {
            text = textDecorator.formatText(subtitle)
            show()
        }
    }

    /**
     * Set the subtitle color.
     *
     * @param color The color in hex format (e.g., "#RRGGBB" or "#AARRGGBB").
     */
    fun setColorSubTitle(color: String) {
        // An unparseable color is ignored and the current text color stays.
        runCatching {
            binding.subtitleText.setTextColor(Color.parseColor(color))
        }
    }

    /**
     * Set the title color.
     *
     * @param color The color in hex format (e.g., "#RRGGBB" or "#AARRGGBB").
     */
    fun setColorTitle(color: String) {
        runCatching {
            binding.titleText.setTextColor(Color.parseColor(color))
        }
    }

    /**
     * Set the image icon for the banner.
     *
     * @param iconUrl The string representing the image URL.
     */

    fun setImageIcon(iconUrl: String) {
        with(binding) {
            imageManager.loadImage(
                iconUrl,
                ImageManager.ResType.URL_ABSOLUTE,
                iconImage
            )
            // Points the title constraint at the icon. Template one later sets the same constraint
            // again.
            iconImage.show()
            (titleText.layoutParams as ConstraintLayout.LayoutParams).u =
                R.id.iconImage
        }
    }

    /**
     * Set the inline action button.
     *
     * @param inlineButton The button configuration for the inline action.
     */
    fun setInlineButton(inlineButton: RtoButton) {
        with(binding.inlineButton) {
            text = inlineButton.title
            show()
        }
    }

    /**
     * Set the close action handler.
     *
     * @param closeActionHandler Lambda to handle the close action.
     */
    fun setCloseActionHandler(closeActionHandler: (View) -> Unit) {
        with(binding.closeButton) {
            show()
            // Runs the handler given here before the closeAction property, and passes the whole
            // banner view rather than the close button.
            setDefaultThrottledClickListener {
                closeActionHandler(this@RealTimeOfferBannerView)
                closeAction?.invoke(this@RealTimeOfferBannerView)
            }
        }
    }

    /**
     * Set the title of the banner view.
     *
     * @param title The title text to display.
     */
    fun setTitle(title: String) {
        with(binding.titleText) {
            // The title goes through stringLoader, while the subtitle goes through textDecorator
            // in setSubTitle.
            text = stringLoader.localizeText(title)
            show()
        }
    }

    enum class BannerActionType(val value: Int) {
        INLINE_BUTTON_ACTION(0),
        BUTTON_ONE_ACTION(1),
        BUTTON_TWO_ACTION(2);

        companion object {
            private val map = values().associateBy(BannerActionType::value)
        }
    }
}
