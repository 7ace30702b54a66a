/*
 * Survey view that fills in its base class's styling hooks for rating bars, checkboxes, text
 * inputs, text views and radio buttons. Colors come from the injected style provider's fast
 * customization config, and text from the text resources provider, both inherited. Two typefaces
 * are loaded once per instance from font names held in string resources, one for headers and one
 * for body text. The base class decides when each hook is called.
 */
package com.zennotor.vcc.android.view.summary

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.zennotor.vcc.android.StringIds
import com.zennotor.vcc.android.StyleIds
import com.zennotor.vcc.android.helpers.Typefaces
import com.zennotor.vcc.android.view.PelvitorRatingBar
import com.zennotor.vcc.android.view.SurveyView
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import app.di.init.InjectionHolder

class DemoNewQuestionsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SurveyView(context, attrs, defStyleAttr) {
    init {
        InjectionHolder.getUiComponent().inject(this)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these typefaces
     * load after injection has run.
     */
    private val typefaceRegular = Typefaces.get(context, context.getString(StringIds.regularFontName))
    private val typefaceHeader = Typefaces.get(context, context.getString(StringIds.headerFontName))

    override fun applyRatingBarColors(ratingBar: PelvitorRatingBar) {
        // Border and fill share the main client color. Color.parseColor throws
        // IllegalArgumentException if the configured string is not a valid color.
        ratingBar.setBorderColor(Color.parseColor(styleProvider.fastCustomizationConfig.clientMainColor))
        ratingBar.setFillColor(Color.parseColor(styleProvider.fastCustomizationConfig.clientMainColor))
    }

    override fun styleCheckBox(checkBox: CheckBox) {
        checkBox.setTypeface(typefaceHeader)
        styleProvider.setTextViewTextColor(checkBox, styleProvider.fastCustomizationConfig.clientMainColor)
        styleProvider.setCompoundButtonColor(checkBox, styleProvider.fastCustomizationConfig.clientMainColor)
    }

    override fun styleEditText(editText: EditText) {
        // The hint text comes from the survey's open-question watermark resource.
        editText.hint = textResourcesProvider.getText(ApplicationTextResourcesKey.SurveyOpenQuestionInputWatermark)

        styleProvider.setViewBackgroundColorAndStroke(editText,
                styleProvider.fastCustomizationConfig.clientChatInputBackgroundColor,
                styleProvider.fastCustomizationConfig.clientChatInputFieldBorderColor)
        editText.setHintTextColor(styleProvider.getColor(styleProvider.fastCustomizationConfig.clientPlaceholderFontColor))
        styleProvider.setTextViewTextColor(editText, styleProvider.fastCustomizationConfig.clientChatInputFontColor)
    }

    override fun styleTextView(textView: TextView) {
        // Header detection is by content: a text view whose text equals the QuestionsHeader
        // resource gets header styling, and any other text gets body styling.
        if (textView.text == textResourcesProvider.getText(ApplicationTextResourcesKey.QuestionsHeader)) {
            // setTextAppearance can replace the typeface and text color from the style, so the
            // typeface and color are applied after it.
            textView.setTextAppearance(textView.context, StyleIds.surveyHeaderText)
            textView.typeface = typefaceHeader
        } else {
            textView.setTextAppearance(textView.context, StyleIds.surveyBodyText)
            textView.typeface = typefaceRegular
        }
        styleProvider.setTextViewTextColor(textView, styleProvider.fastCustomizationConfig.clientFontColor)
    }

    override fun styleRadioButton(button: AppCompatRadioButton) {
        styleProvider.setTextViewTextColor(button, styleProvider.fastCustomizationConfig.clientMainColor)
        styleProvider.setCompoundButtonColor(button, styleProvider.fastCustomizationConfig.clientMainColor)
        button.setTextAppearance(context, StyleIds.surveyRadioButtonText)
        // Radio buttons use the header typeface, not the regular one.
        button.typeface = typefaceHeader
    }
}
