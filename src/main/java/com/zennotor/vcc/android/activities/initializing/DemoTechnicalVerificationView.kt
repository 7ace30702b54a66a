/*
 * Shows a progress wheel and a status header while the technical verification runs. The init block
 * injects the style and text providers, inflates the layout and sizes the wheel 15.0 by 15.0.
 * Colours are applied by onSettingsDownloaded: the main colour goes to the wheel and the font
 * colour to the header. onTextResourcesDownloaded sets the header from the checking-status text
 * resource, parsed as HTML. Both steps need injection to have run, which init does first.
 */
package com.zennotor.vcc.android.activities.initializing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zennotor.util.extensions.findRequiredView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.initializing.contract.TechnicalVerificationView
import com.zennotor.vcc.android.helpers.HtmlHelper
import com.zennotor.vcc.android.helpers.SizeHelper
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.IStyleProvider
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import app.di.init.InjectionHolder
import javax.inject.Inject

class DemoTechnicalVerificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), TechnicalVerificationView {

    @Inject
    lateinit var styleProvider: IStyleProvider
    @Inject
    lateinit var textResourcesProvider: ITextResourcesProvider

    /**
     * Both views are resolved through the delegate from this view's children, so they exist only
     * after the inflate in init.
     */
    private val progress: ProgressWheel by findRequiredView(ViewIds.PROGRESS)
    private val headerText: TextView by findRequiredView(ViewIds.HEADER_TEXT)

    init {
        val component = InjectionHolder.getUiComponent()
        component.inject(this)
        LayoutInflater.from(context).inflate(LayoutIds.LAYOUT_TECHNICAL_VERIFICATION, this, true)
        // The wheel is sized after inflation, because the delegate cannot find it earlier.
        SizeHelper.setViewSizeWidth(progress, 15.0, false)
        SizeHelper.setViewSizeHeight(progress, 15.0, false)
    }

    private fun refreshViewStyle() {
        val fastCustomizationConfig = styleProvider.fastCustomizationConfig
        // colors
        progress.setBarColor(Color.parseColor(fastCustomizationConfig.clientMainColor))

        // text colors
        styleProvider.setTextViewTextColor(headerText, fastCustomizationConfig.clientFontColor)
    }

    private fun refreshViewTexts() {
        // The resource text goes through HtmlHelper so that markup in it renders as styled text,
        // not as literal tags.
        headerText.text = HtmlHelper.fromHtml(textResourcesProvider.getText(
            ApplicationTextResourcesKey.TechnicalSetupDiagCheckingStatus))
    }

    override fun changeInteractionType(interactionType: InteractionType) {
        // nothing to do here
    }

    override fun onSettingsDownloaded() {
        refreshViewStyle()
    }

    override fun onTextResourcesDownloaded() {
        refreshViewTexts()
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    override fun setVisibility(visible: Boolean) {
        this.visibility = if(visible) View.VISIBLE else View.GONE
    }
}
