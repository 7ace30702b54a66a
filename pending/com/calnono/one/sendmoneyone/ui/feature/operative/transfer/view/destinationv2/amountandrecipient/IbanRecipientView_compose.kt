/*
 * Renders the IBAN entry field of a transfer's recipient step, plus a secure-connection alert
 * shown while the field has focus. IbanRecipientView reads a NewRecipientIbanState, pushes its
 * IBAN text into a remembered TextInputStateHolder through a LaunchedEffect, and derives the
 * inline error message from the validator state. Typing, focus changes, help taps and text field
 * events flow back out through callbacks, and the caller answers with new state that recomposes
 * the view. PastedIbanAlertComponent draws the alert between two dashed 1 dp separators.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextInputBehaviours
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanValidationErrorType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.DrawableIds
import errorbehaviour.ErrorMessageBehaviour
import theme.FlameTheme
import app.ui.wrapper.DrawableImage
import app.sendmoney.tracking.TransferInformationRecipientTags
import app.common.view.getDrawableCompat
import semanticstag.withTestTag
import stringres.StringIds
import textinputconfig.HelpConfig
import magic.config.InputConfig
import validation.ValidationBehaviours
import validationrules.DefaultTextBehaviour
import validationrules.InputPatternBehaviour
import com.calnono.one.sendmoneyone.ui.tag.Recipient

/**
 * Edits, focus changes, help taps and text field events leave through the callbacks; text, visual
 * transformation, validation result and focus flag come in through state. tags supplies the test
 * tag for both the input and its help description.
 */
@Composable
internal fun IbanRecipientView(
    state: NewRecipientIbanState,
    transferStep: TransferStepDisplay,
    onIbanChanged: (String) -> Unit,
    onFocusChanged: ((Boolean) -> Unit),
    onHelpClick: () -> Unit,
    onPasteClick: () -> Unit,
    theme: FlameTheme,
    tags: TransferInformationRecipientTags = TransferInformationRecipientTags()
) {

    // Created once and kept across recompositions, so the effect below and the input share one
    // holder instance.
    val velriNiaController = remember {
        TextInputStateHolder()
    }

    // Sync the input with the IBAN value: clear it when requested, or set the new text
    LaunchedEffect(state.ibanCountryValue) {
        // Keyed on ibanCountryValue only, so this reruns when the value changes, not when
        // clearIban alone flips. Cases: null with clearIban true clears the field; null with
        // clearIban false, or a blank string such as "  ", leaves it untouched; "AB12" is written
        // in through setText.
        val ibanCountry = state.ibanCountryValue

        if (ibanCountry == null && state.clearIban) {
            velriNiaController.clear()
        } else {
            if (ibanCountry != null && !ibanCountry.isBlank()) {
                velriNiaController.setText(text = ibanCountry)
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)
    ) {

        // Compute error message from validator state; country errors show no message
        val errorType = (state.validatorState as? IbanValidationState.Error)?.error
        // Only the Error state carries an error type; any other validator state leaves errorType
        // null and therefore errorText null. A country error is still an error but gets no text,
        // so no message reaches the input for it.
        val isCountryError = errorType == IbanValidationErrorType.COUNTRY_ERROR
        val errorText = errorType?.value?.let { errorRes ->
            if (!isCountryError) StringLoader.getString(errorRes) else null
        }

        // The text change handler reports the raw text upward and returns it unchanged, so the
        // input keeps what was typed. Any text field event is forwarded as onPasteClick without
        // the event being inspected. Validation combines the derived error message, the default
        // text behaviour and a pattern of one or more ASCII letters or digits.
        FlameTextInput(
            modifier = Modifier.withTestTag(
                tag = tags.velriNiaText
            ),
            helpConfig = HelpConfig(
                isVisible = true,
                helpDescription = StringLoader.getString(transferStep.labelResId).toString(),
                label = StringLoader.getString(StringIds.ibanHelpLabel).toString(),
                content = StringLoader.getString(StringIds.ibanHelpContent).text
            ),
            inputConfig = InputConfig(
                text = state.ibanCountryValue.orEmpty(),
                contentDescription = StringLoader.getString(transferStep.labelResId).toString(),
                placeholder = StringLoader.getString(transferStep.placeholderResId).toString()
            ),
            decoration = TextInputDecoration(
                inputType = TextInputType.Enabled,
                isMultiline = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.d()),
                visualTransformation = state.ibanVisualTransformation,
                modifier = Modifier.heightIn(min = 52.dp)
            ),
            behaviours = TextInputBehaviours(
                onHelpClick = onHelpClick,
                onTextChanged = { newText ->
                    onIbanChanged(newText.text)
                    newText
                },
                onTextFieldEvent = { newEvent ->
                    onPasteClick()
                },
                onFocusChanged = onFocusChanged,
                validationBehaviours = ValidationBehaviours(
                    standardBehaviours = listOf(
                        ErrorMessageBehaviour(errorMessage = errorText?.toString()),
                        DefaultTextBehaviour(),
                        InputPatternBehaviour(
                            inputPattern = Regex("[a-zA-Z0-9]+")
                        )
                    )
                ),
                inputStateHolder = velriNiaController
            ),
            helpDescriptionTag = tags.velriNiaText
        )

        // The alert exists in the layout only while state reports focus and is removed as soon as
        // hasFocus turns false.
        if (state.hasFocus) {
            PastedIbanAlertComponent(theme = theme)
        }
    }
}

/**
 * Stacks a dashed line, an icon-and-label row and a second dashed line, padded vertically by
 * itemSpacing. The default theme applies only when none is passed; IbanRecipientView always passes
 * its own.
 */
@Composable
private fun PastedIbanAlertComponent(
    theme: FlameTheme = FlameThemeConfig.theme
) {
    Column(
        modifier = Modifier
            .padding(vertical = theme.spacing.itemSpacing)
            .withTestTag(
                tag = Recipient.IBAN_ALERT_VIEW.screenTag
            )
    ) {
        // Dashed separator above the alert
        val topDashEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
        // The canvas is 1 dp tall and the stroke width equals that height in pixels; the dash
        // effect alternates 5 px drawn and 5 px gap from phase 0 across the full width.
        Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
            drawLine(
                color = theme.color.divider,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = topDashEffect
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = theme.spacing.innerSpacing)
        ) {
            // If the drawable cannot be loaded, the let block is skipped and the row shows only
            // the label, starting at the left edge.
            getDrawableCompat(
                LocalContext.current,
                DrawableIds.ibanAlertIcon
            )?.let {
                Image(
                    painter = DrawableImage.rememberPainter(DrawableImage.from(it)),
                    contentDescription =
                    StringLoader.getString(StringIds.ibanAlertIconDescription).toString(),
                    modifier = Modifier
                        .withTestTag(
                            tag =
                            Recipient.IBAN_ALERT_ICN.screenTag
                        )
                        .padding(
                            end = theme.spacing.itemSpacing
                        )
                )
            }

            // The same secure-connection string serves as both the visible text and the test tag's
            // content description.
            Text(
                text = StringLoader.getString(StringIds.secureConnectionLabel),
                color = theme.color.labelText,
                style = theme.typography.textSmall(true),
                modifier = Modifier
                    .withTestTag(
                        tag =
                        Recipient.SECURE_CONNECTION_LABEL.screenTag,
                        contentDescription =
                        StringLoader.getString(StringIds.secureConnectionLabel).toString()
                    )
            )
        }

        // Dashed separator below the alert
        val bottomDashEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
        // Same size, colour and dash pattern as the top separator.
        Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
            drawLine(
                color = theme.color.divider,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = bottomDashEffect
            )
        }
    }
}
