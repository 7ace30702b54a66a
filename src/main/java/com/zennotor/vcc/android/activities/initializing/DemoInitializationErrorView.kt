/*
 * Shows an initialization error as a header, a subheader and a close button inside this
 * LinearLayout. The init block injects the style and text providers from the UI component, then
 * inflates the layout, then wires the close button. Clicks on that button go to
 * interactionViewCallback. The host calls onSettingsDownloaded to apply colours and sizes and
 * onTextResourcesDownloaded to set the caption. setErrorReasonText treats the event's title and
 * message as text-resource keys and falls back to the raw strings when the lookup gives nothing.
 */
package com.zennotor.vcc.android.activities.initializing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.AppResources
import com.zennotor.vcc.android.IntegerIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.contract.InitializationErrorView
import com.zennotor.vcc.android.activities.initializing.contract.InitializationErrorViewListener
import com.zennotor.vcc.android.helpers.SizeHelper
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.view.TypefaceButton
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.configuration.asKey
import app.interaction.unavailable.PelvitorErrorEvent as InitializationErrorEvent
import app.di.init.InjectionHolder
import javax.inject.Inject
import timber.log.Timber

class DemoInitializationErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), InitializationErrorView {

    @Inject
    lateinit var styleProvider: IStyleProvider

    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    /**
     * While this is null, a close click only logs and nothing else happens.
     */
    override var interactionViewCallback: InitializationErrorViewListener? = null

    /**
     * These views are fetched through the findRequiredView delegate on each access, so they only
     * exist after the inflate call in init.
     */
    private val header: TextView by findRequiredView(ViewIds.HEADER)

    private val subheader: TextView by findRequiredView(ViewIds.SUBHEADER)

    private val closeButton: TypefaceButton by findRequiredView(ViewIds.CLOSE_BUTTON)

    init {

        // Injection runs first so that both lateinit providers are set before any refresh method
        // reads them; reading them earlier would throw UninitializedPropertyAccessException.
        val component = InjectionHolder.getUiComponent()
        component.inject(this)

        // attachToRoot is true, so the layout's children become children of this view, which is
        // where the view delegates look them up.
        LayoutInflater.from(context).inflate(LayoutIds.LAYOUT_INITIALIZATION_ERROR, this, true)

        // This comes after inflation because closeButton can only be found once the layout is
        // attached.
        closeButton.setOnClickListener { onCloseButtonClick() }
    }

    private fun onCloseButtonClick() {
        Timber.d("Finishing on initialization error")
        interactionViewCallback?.onInitializationErrorViewCloseClicked()
    }

    override fun changeInteractionType(interactionType: InteractionType) {
        // nothing to do here
    }

    /**
     * The text and button font colours are always applied. The close button's stroke and
     * background colours are applied only when the configuration is not blank.
     */
    private fun refreshViewStyle() {
        val fastCustomizationConfig = styleProvider.fastCustomizationConfig
        // colors
        // text colors
        styleProvider.setTextViewTextColor(header, fastCustomizationConfig.hardClientMainColorBlank)
        styleProvider.setTextViewTextColor(subheader, fastCustomizationConfig.hardClientMainColorBlank)
        styleProvider.setButtonFontColor(closeButton, fastCustomizationConfig.hardClientFontColorBlank)
        // stroke colors
        if(!fastCustomizationConfig.isBlank) {
            styleProvider.setButtonStrokeColor(closeButton, fastCustomizationConfig.clientMainColor)
        }
        // background color
        if(!fastCustomizationConfig.isBlank) {
            styleProvider.setViewBackgroundColor(closeButton, fastCustomizationConfig.clientMainColor)
        }
        if(!fastCustomizationConfig.isBlank) {
            styleProvider.setViewBackgroundStroke(closeButton, fastCustomizationConfig.clientMainColor)
        }
        // font size
        SizeHelper.setTextViewTextSize(header, 4.0)
        SizeHelper.setTextViewTextSize(subheader, 4.0)
        SizeHelper.setButtonTextSize(closeButton, 3)
        // dimens
        SizeHelper.setViewSizeComplex(closeButton,
            resources.getInteger(IntegerIds.LIVING_DEMO_ACCEPT_BUTTON_WIDTH).toDouble(),
            resources.getInteger(IntegerIds.LIVING_DEMO_ACCEPT_BUTTON_HEIGHT).toDouble())
        SizeHelper.setViewPadding(closeButton, 1.0, 0.0, 1.0, 0.0)
        SizeHelper.setButtonTextSize(closeButton, 3)
    }

    private fun refreshViewTexts() {
        // The caption is read from Android resources, not from textResourcesProvider.
        closeButton.text = resources.getText(AppResources.string.CloseButtonCaption)
    }

    override fun onSettingsDownloaded() {
        refreshViewStyle()
    }

    override fun onTextResourcesDownloaded() {
        refreshViewTexts()
    }

    /**
     * Example: the title is "Err1" and the provider returns blank for that key, so headerText
     * falls back to "Err1". A null or empty title skips the lookup and the header is cleared. The
     * subheader text, translated or raw, is then used again as a key for getSpanned.
     */
    override fun setErrorReasonText(event: InitializationErrorEvent) {
        val title: CharSequence? = if(event.title.isNullOrEmpty()) {
            null
        } else {
            textResourcesProvider.getText(event.title.toString().asKey())
        }
        val message: String? = if(event.message.isNullOrEmpty()) {
            null
        } else {
            textResourcesProvider.getText(event.message.asKey())
        }

        val headerText = when {
            title.isNullOrBlank() -> event.title
            else -> title
        }
        // A null or empty result becomes "", so earlier text is cleared.
        header.text = if(headerText.isNullOrEmpty()) "" else headerText

        val subheaderText = when {
            message.isNullOrBlank() -> event.message
            else -> message
        }
        subheader.text = if(subheaderText.isNullOrEmpty()) "" else textResourcesProvider.getSpanned(subheaderText.asKey())
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
     */
    override fun setVisibility(visible: Boolean) {
        this.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
