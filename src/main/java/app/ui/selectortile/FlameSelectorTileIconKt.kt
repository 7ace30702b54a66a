package app.ui.selectortile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import accessibility.tag
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.ui.selectortile.SelectableItem.CheckBox as CheckBoxState
import app.ui.selectortile.SelectableItem.RadioButton as RadioButtonState
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import app.ui.selectortile.SelectorTileIconAccessibilityBuilder
import app.ui.selectortile.SelectorTileIconDecorationBuilder
import app.ui.selectortile.SelectorTileIconInteractionBuilder

/**
 * A selectable tile component showing a checkbox or radio button indicator, supporting various states and styles.
 *
 * This component displays a selection indicator, an optional icon and a text label. It supports selection states,
 * custom appearances, icons, and accessibility features.
 *
 * @param state The current state of the selector tile, including the selectable item and text.
 * @param modifier Optional [Modifier] for styling and layout adjustments.
 * @param decoration Custom decorations to apply, such as icons.
 * @param interactionSource Custom interactions, including the selection callback.
 * @param accessibility Accessibility settings, such as content descriptions and font scaling.
 * @param testTag A unique tag for testing purposes.
 * @param config The [FlameTheme] used for styling the selector tile.
 */
@Composable
fun FlameSelectorTileIcon(
    state: SelectorTileIconState,
    modifier: Modifier = Modifier,
    decoration: SelectorTileIconDecoration = SelectorTileIconDecorationBuilder().build(),
    interactionSource: SelectorTileIconInteractionSource = SelectorTileIconInteractionBuilder().build(),
    accessibility: SelectorTileIconAccessibility = SelectorTileIconAccessibilityBuilder().build(),
    testTag: String = "selectorTileIcon",
    config: FlameTheme = FlameConfigState.config
) {
    Surface(
        modifier = modifier
            .width(152.dp)
            .tag(testTag)
            .selectableArea(state, interactionSource, config)
            .semantics(true) {
                // Merging descendants makes the tile one accessibility node. Its role, description
                // and state come only from applySemantics, which is why the inner images pass no
                // content description.
                applySemantics(state, accessibility)
            }
            .focusable(),
        shape = RoundedCornerShape(config.borderRadius.sizeBorderRadius03),
        color = contentColor(state.isSelected, state.isEnabled, config),
        border = BorderStroke(config.borderRadius.sizeBorderWidth01, containerColor(state.isSelected, state.isEnabled, config))
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(config.spacing.contentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row {
                Box(
                    modifier = Modifier.padding(top = config.spacing.topSpacing, end = config.spacing.end)
                ) {
                    // The when covers both SelectableItem values without an else. A new value
                    // needs a branch here and in selectableArea.
                    val selectIcon = when (state.selectableItem) {
                        CheckBoxState -> rememberVectorPainter(checkBoxIcon(state))
                        RadioButtonState -> rememberVectorPainter(radioButtonIcon(state))
                    }
                    // There is no content description here because the merged Surface semantics
                    // describe the tile.
                    Image(
                        painter = selectIcon,
                        null,
                        modifier = Modifier.size(config.spacing.iconSize).tag("selectorTileIcon_select")
                    )
                }
                // The icon is optional. Without it the row holds only the selection indicator.
                decoration.icon?.let {
                    Icon(
                        painter = it.painter(),
                        null,
                        modifier = Modifier.size(config.spacing.iconSize).tag("selectorTileIcon_icon"),
                        tint = when {
                            // A disabled tile overrides the tint with iconDisabled.
                            !state.isEnabled -> config.decisionColors.contentColorDisabled
                            else -> Color.Unspecified
                        }
                    )
                }
            }
            Text(
                state.text,
                modifier = Modifier
                    .tag("selectorTileIcon_label")
                    .padding(
                        start = config.spacing.contentPadding(),
                        top = config.spacing.topSpacing,
                        end = config.spacing.contentPadding(),
                        bottom = config.spacing.contentPadding()
                    )
                    .fillMaxWidth(),
                color = when {
                    // Only the enabled flag picks the label color. Selection does not change it.
                    state.isEnabled -> config.decisionColors.textColorDefault
                    else -> config.decisionColors.textColorDisabled
                },
                style = FlameComposeTextStyle.bodyMediumBold(accessibility.isFontScaling),
                textAlign = TextAlign.Center
            )
        }
    }
}

private fun SemanticsPropertyReceiver.applySemantics(
    state: SelectorTileIconState,
    accessibility: SelectorTileIconAccessibility
) {
    // Any item that is not CheckBoxState is announced as a radio button. selectableArea passes
    // role = null, so this is the only place the role is set.
    role = when (state.selectableItem) {
        is CheckBoxState -> Role.Checkbox
        else -> Role.RadioButton
    }
    // A missing content description falls back to empty text rather than null.
    contentDescription = buildString {
        append(accessibility.contentDescription.orEmpty())
    }
    // Only the description matching the current selection is exposed. A null description for that
    // state gives empty text.
    stateDescription = if (state.isSelected) {
        accessibility.stateSelectedDescription.orEmpty()
    } else {
        accessibility.stateUnselectedDescription.orEmpty()
    }
}

/**
 * Generates the appropriate icon image for a checkbox.
 * Depending on the [state] of the checkbox, one of four icons is returned:
 * - A checked or unchecked icon for enabled checkboxes.
 * - A disabled checked or disabled unchecked icon for disabled checkboxes.
 *
 * @param state The [SelectorTileIconState] representing the checkbox's selection and enabled status.
 * @return A composable [ImageVector] representing the checkbox's visual state.
 */
@Composable
fun checkBoxIcon(state: SelectorTileIconState): ImageVector =
    checkBoxImage(state)

/**
 * Generates the appropriate icon image for a radio button.
 * Depending on the [state] of the radio button, one of four icons is returned:
 * - A selected or unselected icon for enabled radio buttons.
 * - A disabled selected or disabled unselected icon for disabled radio buttons.
 *
 * @param state The [SelectorTileIconState] representing the radio button's selection and enabled status.
 * @return A composable [ImageVector] representing the radio button's visual state.
 */
@Composable
fun radioButtonIcon(state: SelectorTileIconState): ImageVector =
    radioButtonImage(state)

/**
 * Disabled is checked first, so a disabled tile gets backgroundDisabled whether or not it is
 * selected.
 */
private fun contentColor(isSelected: Boolean, isEnable: Boolean, config: FlameTheme): Color = when {
    !isEnable -> config.decisionColors.disabled
    isSelected -> config.decisionColors.surface()
    else -> config.decisionColors.background()
}

/**
 * A disabled tile always gets borderDefault, even when selected, so it looks like an unselected
 * enabled tile. Only an enabled selected tile gets borderSelected.
 */
private fun containerColor(isSelected: Boolean, isEnable: Boolean, config: FlameTheme): Color = when {
    !isEnable -> config.decisionColors.borderColorDefault
    isSelected -> config.decisionColors.borderColorSelected
    else -> config.decisionColors.borderColorDefault
}

/**
 * Four images: the enabled state picks the family, then selection picks on or off. A disabled
 * selected box uses boxCheckDisabledOn.
 */
@Composable
private fun checkBoxImage(state: SelectorTileIconState): ImageVector = when {
    state.isEnabled -> when {
        state.isSelected -> (ImageVector.vectorResource(IconKeys.boxCheckOn))
        else -> (ImageVector.vectorResource(IconKeys.boxCheckOff))
    }

    else -> when {
        state.isSelected -> (ImageVector.vectorResource(IconKeys.boxCheckDisabledOn))
        else -> (ImageVector.vectorResource(IconKeys.boxCheckDisabledOff))
    }
}

/**
 * This follows the same enabled-then-selected order as checkBoxImage, using the radiobox keys.
 */
@Composable
private fun radioButtonImage(state: SelectorTileIconState): ImageVector = when {
    state.isEnabled -> when {
        state.isSelected -> (ImageVector.vectorResource(IconKeys.radiobox))
        else -> (ImageVector.vectorResource(IconKeys.radioboxOff))
    }

    else -> when {
        state.isSelected -> (ImageVector.vectorResource(IconKeys.radioboxDisabledOn))
        else -> (ImageVector.vectorResource(IconKeys.radioboxDisabledOff))
    }
}

/**
 * The interaction source is remembered per call, so the ripple state survives recomposition.
 * Clicks are blocked entirely when state.isEnabled is false.
 */
@Composable
private fun Modifier.selectableArea(
    state: SelectorTileIconState,
    interactionSource: SelectorTileIconInteractionSource,
    config: FlameTheme,
): Modifier = then(
    when (state.selectableItem) {
        // onValueChange receives the new checked value. With isSelected = true it passes false. A
        // null onSelected makes clicks do nothing beyond the ripple.
        CheckBoxState -> {
            Modifier.toggleable(
                value = state.isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = config.decisionColors.borderColorSelected),
                enabled = state.isEnabled,
                role = null,
                onValueChange = { interactionSource.onSelected?.invoke(it) }
            )
        }

        // Example: clicking an already selected radio tile calls onSelected(false). The caller
        // decides whether a radio tile may be cleared.
        RadioButtonState -> {
            // A radio tile reports the toggled selection value on click
            Modifier.selectable(
                selected = state.isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = config.decisionColors.borderColorSelected),
                enabled = state.isEnabled,
                role = null,
                onClick = { interactionSource.onSelected?.invoke(state.isSelected.not()) }
            )
        }
    }
)
