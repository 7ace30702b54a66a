/*
 * Exposes the FlameTextInput composable as a classic Android View that can be inflated from XML.
 * The init block reads the styled XML attributes once into Compose state properties, covering
 * accessibility, data, decoration, testTag and validation settings. renderContent later reads
 * those properties, turns maxLength and validChars into input handlers attached to interaction
 * when none are present, and passes everything to FlameTextInput. Because each property is Compose
 * state, a value assigned from code after inflation is read again on the next composition of
 * renderContent.
 */
package com.calnono.flame.components.view.v2.input.textinput

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.bridge.ComposeWrapperView
import app.components.icon.IconData
import inputvalidation.AllowedCharsInputHandler
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.CurrencyModel2
import inputhandler.InputHandler
import app.ids3.ResourceIds
import theme.FlameTheme
import app.ui.wrapper.FlameImage

/**
 * Wrapper Customizable View for the Text Input component.
 *
 * Use this view to have access to the Text Input as a View rather than using composable directly
 *
 * Recommendation: if you don't need a View, use the [FlameTextInput] instead :>
 */
class FlameTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComposeWrapperView(context, attrs, defStyleAttr) {

    /**
     * Each property is backed by mutableStateOf, so reads inside renderContent are tracked by
     * Compose and a later assignment triggers recomposition.
     */
    var accessibility by mutableStateOf(TextFieldAccessibility())
    var data by mutableStateOf(TextFieldState())
    var decoration by mutableStateOf(TextInputDecoration(TextInputType.Enabled))
    var interaction by mutableStateOf(TextInputInteraction())
    var testTag by mutableStateOf("textInput")
    var theme by mutableStateOf<FlameTheme?>(null)

    // Configuration for Handlers
    var maxLength by mutableStateOf<Int?>(null)

    /**
     * Message given to the length handler; null becomes an empty string when the handler is built.
     */
    var lengthExceededErrorMessage by mutableStateOf<String?>(null)
    /**
     * Characters accepted by the allowed-characters handler; null means that handler is not added.
     */
    var validChars by mutableStateOf<String?>(null)
    var invalidCharErrorMessage by mutableStateOf<String?>(null)

    // Handlers can also be provided from outside
    var textInputHandlerBehaviours by mutableStateOf<MutableList<InputHandler>>(mutableListOf())

    init {
        val defaultTestTag = "textInput"
        // The TypedArray is read entirely inside apply and recycled in also afterwards, so no
        // attribute may be read after this block; attributes absent from XML fall back to the
        // default passed to each getter.
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.FlameTextInputView,
            0,
            0
        ).apply {
            // Boolean flags default to false and content descriptions to null when they are not
            // set in XML.
            accessibility = TextFieldAccessibility(
                importantForAccessibility = getBoolean(ResourceIds.FlameTextInputView_importantForAccessibility, false),
                fontScaling = getBoolean(ResourceIds.FlameTextInputView_fontScaling, false),
                labelContentDescription = getString(ResourceIds.FlameTextInputView_labelContentDescription),
                iconHelpContentDescription = getString(ResourceIds.FlameTextInputView_iconHelpContentDescription),
                removeIconContentDescription = getString(ResourceIds.FlameTextInputView_removeIconContentDescription),
                iconLeftContentDescription = getString(ResourceIds.FlameTextInputView_iconLeftContentDescription),
                iconRightContentDescription = getString(ResourceIds.FlameTextInputView_iconRightContentDescription),
                symbolLeftContentDescription = getString(ResourceIds.FlameTextInputView_symbolLeftContentDescription),
                symbolRightContentDescription = getString(ResourceIds.FlameTextInputView_symbolRightContentDescription),
                textRightContentDescription = getString(ResourceIds.FlameTextInputView_textRightContentDescription),
                counterContentDescription = getString(ResourceIds.FlameTextInputView_counterContentDescription),
                isoTextContentDescription = getString(ResourceIds.FlameTextInputView_isoTextContentDescription),
                textRightHiddenForTalkback = getBoolean(ResourceIds.FlameTextInputView_textRightHiddenForTalkback, false),
            )

            // Missing text, label, helper and placeholder strings become empty values, while
            // missing drawables and textRight leave the matching field null.
            data = TextFieldState(
                textValue = getString(ResourceIds.FlameTextInputView_text)?.let { TextFieldValue(it) } ?: TextFieldValue(
                    ""
                ),
                labelText = getString(ResourceIds.FlameTextInputView_label) ?: "",
                helperText = getString(ResourceIds.FlameTextInputView_helperText) ?: "",
                placeholderText = getString(ResourceIds.FlameTextInputView_placeholderText) ?: "",
                iconLeft = getDrawable(ResourceIds.FlameTextInputView_iconLeft)?.let {
                    IconData(
                        imageEnabled = FlameImage.DrawableImage(it),
                        testTag = "_iconLeft"
                    )
                },
                iconRight = getDrawable(ResourceIds.FlameTextInputView_iconRight)?.let {
                    IconData(
                        imageEnabled = FlameImage.DrawableImage(it),
                        testTag = "_iconRight"
                    )
                },
                symbolLeft = getDrawable(ResourceIds.FlameTextInputView_symbolLeft)?.let {
                    IconData(
                        imageEnabled = FlameImage.DrawableImage(it),
                        testTag = "_iconLeft"
                    )
                },
                symbolRight = getDrawable(ResourceIds.FlameTextInputView_symbolRight)?.let {
                    IconData(
                        imageEnabled = FlameImage.DrawableImage(it),
                        testTag = "_iconRight"
                    )
                },
                textRight = getString(ResourceIds.FlameTextInputView_textRight)?.let { text ->
                    TextData(
                        textValue = text,
                        testTag = "_isoText"
                    )
                }
            )

            // type defaults to index 0, which typeFromIndex maps to Enabled; isDeletable is the
            // only flag here that defaults to true.
            decoration = TextInputDecoration(
                type = typeFromIndex(getInt(ResourceIds.FlameTextInputView_type, 0)),
                isCounterEnabled = getBoolean(ResourceIds.FlameTextInputView_isCounterEnabled, false),
                isHelpEnabled = getBoolean(ResourceIds.FlameTextInputView_isHelpEnabled, false),
                isCenteredTextEnabled = getBoolean(ResourceIds.FlameTextInputView_isCenteredTextEnabled, false),
                isDeletable = getBoolean(ResourceIds.FlameTextInputView_isDeletable, true)
            )

            // Falls back to the same "textInput" value the property starts with.
            testTag = getString(ResourceIds.FlameTextInputView_testTag) ?: defaultTestTag
            // The default 0 is treated as no limit by buildTextInputHandlerBehaviours, so
            // maxLength is never null after init even when the attribute is absent.
            maxLength = getInt(ResourceIds.FlameTextInputView_maxLength, 0)
            lengthExceededErrorMessage = getString(ResourceIds.FlameTextInputView_lengthExceededErrorMessage)
            validChars = getString(ResourceIds.FlameTextInputView_validChars)
            invalidCharErrorMessage = getString(ResourceIds.FlameTextInputView_invalidCharErrorMessage)
        }.also { it.recycle() }
    }

    /**
     * Appends handlers to the list held in textInputHandlerBehaviours and returns that same list,
     * so handlers supplied from outside come first and the built ones follow them.
     */
    private fun buildTextInputHandlerBehaviours(): MutableList<InputHandler> {
        return textInputHandlerBehaviours.also { list ->
            val maxLength = maxLength.takeIf { it != null && it != 0 }
            // Example: maxLength 10 adds ExceededLengthInputHandler(10, ...), while 0 or null
            // fails the takeIf above and adds nothing.
            if (maxLength != null) {
                list.add(ExceededLengthInputHandler(maxLength, null, lengthExceededErrorMessage ?: ""))
            }

            // Copied to a local val because a delegated property cannot be smart-cast after a null
            // check.
            val validChars = validChars
            if (validChars != null) {
                list.add(AllowedCharsInputHandler(validChars, null, invalidCharErrorMessage ?: ""))
            }
        }
    }

    @Composable
    override fun renderContent(fallbackTheme: FlameTheme) {
        // Runs on each composition but only builds handlers while interaction has none, so an
        // existing value is kept. An empty list leaves the field null; otherwise the list is
        // wrapped in CurrencyModel2 and stored on interaction, and later compositions reuse it.
        interaction.textInputHandlerBehaviours = interaction.textInputHandlerBehaviours
            ?: buildTextInputHandlerBehaviours().takeIf { it.isNotEmpty() }?.let {
                CurrencyModel2(it)
            }

        // A theme set on the view takes precedence; otherwise the theme supplied by the wrapper is
        // used.
        FlameTextInput(
            accessibility = accessibility,
            data = data,
            decoration = decoration,
            interaction = interaction,
            testTag = testTag,
            theme = theme ?: fallbackTheme
        )
    }
}
