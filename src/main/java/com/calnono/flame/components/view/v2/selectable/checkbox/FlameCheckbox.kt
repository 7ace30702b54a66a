/*
 * Draws a checkbox row, made of a state icon and an optional label, and below it either an error
 * row or helper text. The checked, indeterminate and error values all come from `data`. Toggling
 * the row does not change anything here: it only passes the new value to `interaction.onChecked`,
 * so the caller must supply updated `data` before the icon changes. `createPainter` picks the icon
 * from the checked, indeterminate and error flags and the decoration mode, and `ErrorMessage`
 * draws the error row. Every automation tag is built from `label` plus a suffix, such as
 * `label_check` or `label_errorText`.
 */
package com.calnono.flame.components.view.v2.selectable.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.calnono.flame.components.theme.config.FlameConfigState

import accessibility.accessible as accessibleText
import accessibility.tag as automationTag
import accessibility.toAnnotatedString

import app.ui.wrapper.FlameImage

import app.checkbox.CheckBoxAccessibility
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxData
import app.checkbox.CheckBoxInteractionBuilder
import app.checkbox.CheckBoxInteractionSpec

import resources.R

import theme.FlameTheme

@Composable
fun FlameCheckBox(
    data: CheckBoxData,
    modifier: Modifier = Modifier,
    decoration: CheckBoxDecoration = CheckBoxDecorationBuilder().build(),
    interaction: CheckBoxInteractionSpec = CheckBoxInteractionBuilder().build(),
    accessibility: CheckBoxAccessibility = CheckBoxAccessibilityBuilder().build(),
    label: String = "checkbox",
    theme: FlameTheme = FlameConfigState.theme
) {

    Column(
        modifier = modifier.automationTag(label, accessibility.contentDescription)
    ) {
        val isChecked = data.checked
        // Only `Enabled` makes the row toggleable, so `ReadOnly` and `Disabled` both ignore taps.
        // The text colours below only test for `Disabled`, which means `ReadOnly` keeps its normal
        // colours.
        val enabled: Boolean = decoration.getState() == CheckboxMode.Enabled
        val focusRequester: FocusRequester? = accessibility.focusRequester
        // The focus modifier is chained before `toggleable`, so focus applies to the whole row.
        // When no requester is given, a plain `Modifier` adds nothing.
        val focusModifier = if (focusRequester != null) {
            Modifier.then(Modifier.focusRequester(focusRequester).focusable())
        } else {
            Modifier
        }
        // The source is remembered so that the same instance survives recomposition. Because
        // `indication` is null, pressing the row shows no ripple.
        val mutableInteractionSource = remember { MutableInteractionSource() }

        Row(
            modifier = focusModifier.then(
                Modifier.wrapContentSize().toggleable(
                    value = isChecked,
                    interactionSource = mutableInteractionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Checkbox,
                    onValueChange = { checked ->
                        interaction.onChecked?.let { it(checked) }
                    }
                )
            ),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val imagePainter = createPainter(data,decoration)
            Image(
                painter = imagePainter,
                contentDescription = accessibility.imageContentDescription,
                modifier = Modifier
                    .size(24.dp)
                    .automationTag(label + "_check")
            )

            // The label is drawn only when `data.text` is non-null. Without it, the row holds just
            // the 24 dp icon.
            data.text?.let { text -> Text(
                text = text.toAnnotatedString(),
                modifier = Modifier
                    .padding(theme.spacing.itemSpacing)
                    .automationTag(label + "_label")
                    .semantics {
                        // Screen readers get the explicit description when one is set. Otherwise
                        // they fall back to the label text itself.
                        contentDescription = accessibility.contentDescription ?: text.toString()
                    },
                color = if (decoration.getState() != CheckboxMode.Disabled) {
                    // The decoration supplies a function of the theme colours rather than a fixed
                    // colour, so the label follows the active theme.
                    decoration.getLabelTextColor()(theme.colors)
                } else {
                    theme.decisionColors.textColorDisabled
                },
                style = when (decoration.getSize()) {
                    // Each size uses its own label style, and `accessibility.fontScaling` decides
                    // whether that style scales with the font setting.
                    CheckBoxSize.LARGE -> theme.typography.labelLarge(accessibility.fontScaling)
                    CheckBoxSize.MEDIUM -> theme.typography.labelMedium(accessibility.fontScaling)
                },
            ) }

        }

        val helperText = data.helperText
        // An error replaces the helper text. For example, `showError == true` with `errorMessage`
        // set to `"Required"` shows the error row. With a blank message, or with `showError` false
        // or null, the helper text shows instead if it is non-blank.
        if (data.showError == true && !data.errorMessage.isNullOrBlank()) {
            // `orEmpty()` only satisfies the nullable type here, since the condition above has
            // already ruled out a null message.
            ErrorMessage(data.errorMessage.orEmpty(), theme, label, accessibility.fontScaling)
        } else if (helperText != null && !helperText.isBlank()){
                Text(
                    modifier = Modifier
                        .padding(end = theme.spacing.end)
                        .automationTag(label + "_helperText")
                        .clickable(onClick = { },),
                    text = helperText,
                    style = theme.typography.helperText(accessibility.fontScaling),
                    color = if (decoration.getState() != CheckboxMode.Disabled) {
                        theme.colors.onSurfaceVariant
                    } else {
                        theme.decisionColors.textColorDisabled
                    },
                )
        }
    }
}

// The error icon takes precedence over the state icons while the box is unchecked.
@Composable
private fun createPainter(data: CheckBoxData, decoration: CheckBoxDecoration) = when {
    // This branch only covers the unchecked case, so a checked box with `showError` still falls
    // through to the indeterminate or checked icons below. The error icon is the same in every
    // mode.
    data.showError == true && !data.checked -> {
        decoration.getIcons().errorUnchecked()
    }

    !data.checked -> when (decoration.getState()) {
        CheckboxMode.Disabled -> decoration.getIcons().disableUnchecked()
        CheckboxMode.Enabled -> decoration.getIcons().enabledUnchecked()
        CheckboxMode.ReadOnly -> decoration.getIcons().readOnlyUnchecked()
    }

    // This branch is reached only when the box is checked. An unchecked box with `indeterminate`
    // set therefore shows the unchecked icon.
    data.indeterminate -> when (decoration.getState()) {
        CheckboxMode.Disabled -> decoration.getIcons().disableIndeterminate()
        CheckboxMode.Enabled -> decoration.getIcons().enableIndeterminate()
        CheckboxMode.ReadOnly -> decoration.getIcons().readOnlyIndeterminate()
    }

    else -> when (decoration.getState()) {
        CheckboxMode.Disabled -> decoration.getIcons().disableChecked()
        CheckboxMode.Enabled -> decoration.getIcons().enableChecked()
        CheckboxMode.ReadOnly -> decoration.getIcons().readOnlyChecked()
    }
}.painter

@Composable
private fun ErrorMessage(
    errorMessage: String,
    theme: FlameTheme,
    label: String,
    fontScaling: Boolean
) {
    // The bottom padding on this empty spacer puts `theme.spacing.small` of space between the
    // checkbox row and the error row.
    Spacer(
        modifier = Modifier.padding(
            bottom = theme.spacing.small
        )
    )
    // Merging descendants makes the icon and text read as a single node that speaks
    // `errorMessage`. The polite live region announces the message when it appears or changes,
    // without interrupting current speech.
    Row(
        Modifier
            .clickable(onClick = {})
            .semantics(mergeDescendants = true) {
                contentDescription = errorMessage
                liveRegion = LiveRegionMode.Polite
            }
    ) {
        // The icon has no description of its own because the merged row description already
        // carries the message.
        Image(
            painter = FlameImage.Resource(R.drawable.ic_flame_error).painter,
            contentDescription = null,
            modifier = Modifier
                .size(theme.spacing.iconSize)
                .automationTag(label + "_iconError")
        )
        // The end padding on this spacer makes the gap between the error icon and the error text.
        Spacer(
            modifier = Modifier.padding(
                end = theme.spacing.iconGap
            )
        )
        Text(
            modifier = Modifier
                .automationTag(label + "_errorText")
                .accessibleText(),
            text = errorMessage,
            style = theme.typography.helperText(fontScaling),
            color = theme.colors.textError)
    }
}
