/*
 * Renders a bordered single-line field as a controlled input: it keeps no text of its own, passes
 * filtered edits out and draws the value it receives. Focus is read from an interactionSource that
 * the caller may also hold. Together with state, that focus picks the border colour and decides
 * where the label goes. The Column stacks the outside label, then the bordered Row with the text
 * field, suffix and end slot, and the counter below it.
 */
package com.calnono.flame.components.view.textinput

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import app.text.behaviour.TextBehaviourChain
import app.theme.ComponentState
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

/**
 * The flame text input (the first version, before v2): a bordered single-line field with an
 * optional label, placeholder, suffix, a slot drawn at its end and a character counter.
 *
 * Typed text goes through [behaviours] (each behaviour gets the previous one's output) and is
 * cut to [maxLength] before [onValueChange] receives it; the field shows whatever [value] the
 * caller passes back. A [ComponentState.DisabledState] input neither takes focus nor edits.
 *
 * @param isLabelFixed true keeps the label above the field; false shows it inside the empty,
 * unfocused field in place of the placeholder, and above it once the field has text or focus.
 * @param readOnly shows [value] without editing it; taps still reach [interactionSource].
 * @param counterContentDescription turns the counter text ("3/10") into what TalkBack reads.
 * @param rightCanvas content drawn at the end of the field, after the suffix.
 */
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    state: ComponentState = ComponentState.ActiveState,
    value: String,
    onValueChange: (String) -> Unit = {},
    placeholder: String? = null,
    label: String? = null,
    isLabelFixed: Boolean = true,
    theme: FlameTheme = FlameConfigState.config,
    testTag: String = "textInput",
    suffix: String? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    behaviours: TextBehaviourChain? = null,
    textStyle: TextStyle = FlameComposeTextStyle.bodyLargeRegular(),
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int? = null,
    showCounter: Boolean = false,
    counterContentDescription: ((String) -> String)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    rightCanvas: (@Composable () -> Unit)? = null,
) {
    // Any state other than DisabledState counts as enabled, so readOnly by itself does not switch
    // to the disabled colours.
    val enabled = state != ComponentState.DisabledState
    // Comes from the same interactionSource that is passed to BasicTextField, so a caller sharing
    // that source sees the same focus.
    val isFocused by interactionSource.collectIsFocusedAsState()
    val colors = theme.decision.colors
    // Disabled is checked first, so a disabled field never shows the selected border, even if
    // focus were reported.
    val borderColor = when {
        !enabled -> colors.borderColorDisabled
        isFocused -> colors.borderColorSelected
        else -> colors.borderColorDefault
    }
    val textColor = if (enabled) theme.color.textPrimary() else theme.color.disabledColor()
    val hintColor = theme.color.inactiveColor()
    // With isLabelFixed false, an empty value and no focus, the label goes inside the field as the
    // hint. Typing one character or focusing the field moves it back above. With isLabelFixed true
    // this is always false.
    val labelInside = !isLabelFixed && value.isEmpty() && !isFocused
    val shape = RoundedCornerShape(theme.borderRadius.base)

    Column(modifier = modifier.tag(testTag)) {
        // Skipped while labelInside, so the label is never drawn twice.
        if (label != null && !labelInside) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(bottom = theme.spacing.labelSpacing)
                    .tag("${testTag}_label"),
                color = if (enabled) theme.color.textPrimary() else theme.color.disabledColor(),
                style = FlameComposeTextStyle.captionRegular()
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(theme.borderRadius.borderWidth(), borderColor, shape)
                .background(if (enabled) Color.Transparent else theme.color.inactiveCardBackground(), shape)
                .padding(horizontal = theme.spacing.inputPadding, vertical = theme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.small)
        ) {
            // The weight lets the text take all the width that the suffix and the end slot leave.
            Box(modifier = Modifier.weight(1f)) {
                // Edits are not applied here. The behaviours get the old value and the typed text,
                // and the result is then cut to maxLength: with maxLength 4, a result of "12345"
                // reaches onValueChange as "1234". The cut comes after the behaviours, so any
                // characters a behaviour adds also count toward the limit.
                BasicTextField(
                    value = value,
                    onValueChange = { typed ->
                        val changed = behaviours?.applyChange(value, typed) ?: typed
                        onValueChange(maxLength?.let { changed.take(it) } ?: changed)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .tag("${testTag}_input"),
                    enabled = enabled,
                    readOnly = readOnly,
                    singleLine = true,
                    textStyle = textStyle.copy(color = textColor),
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    interactionSource = interactionSource,
                    decorationBox = { innerTextField ->
                        if (value.isEmpty()) {
                            // Drawn before innerTextField, so the cursor and typed text sit over
                            // the hint; it shows only while value is empty.
                            val hint = if (labelInside) label else placeholder
                            // Nothing is drawn when there is neither a label placed inside nor a
                            // placeholder.
                            if (hint != null) {
                                Text(
                                    text = hint,
                                    modifier = Modifier.tag("${testTag}_placeholder"),
                                    color = hintColor,
                                    style = textStyle
                                )
                            }
                        }
                        innerTextField()
                    }
                )
            }
            // The suffix uses the enabled or disabled text colour, not the hint colour.
            if (suffix != null) {
                Text(
                    text = suffix,
                    modifier = Modifier.tag("${testTag}_suffix"),
                    color = textColor,
                    style = textStyle
                )
            }
            // Whatever the slot draws goes last in the Row, after the suffix, with the same small
            // spacing.
            rightCanvas?.invoke()
        }
        // Both conditions are needed: showCounter without a maxLength shows no counter.
        if (showCounter && maxLength != null) {
            // Counts the characters of the value passed in: "abc" with maxLength 10 gives "3/10".
            // Because typed edits are cut to maxLength, the first number stays within the limit
            // for text typed in this field.
            val counter = "${value.length}/$maxLength"
            Text(
                text = counter,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = theme.spacing.labelSpacing)
                    .semantics {
                        // Without counterContentDescription this block sets nothing, so TalkBack
                        // reads the visible counter text.
                        counterContentDescription?.let { contentDescription = it(counter) }
                    }
                    .tag("${testTag}_counter"),
                color = hintColor,
                style = FlameComposeTextStyle.captionRegular()
            )
        }
    }
}
