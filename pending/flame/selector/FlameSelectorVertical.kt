/*
 * Renders a selectable card whose look comes entirely from decorationSpec.mode and whose taps only
 * report a requested SelectorMode. The outer Box owns the test tag, the content description and
 * the click or toggle handling. The inner Column draws the card: a Row with an optional checkbox
 * or radio button, then the title, the subtitle and an optional icon, and up to three label and
 * value rows. No selection state is held here, because each tap only calls
 * interaction.onCheckedChange with the flipped mode. InfoValue draws each value or its loader, and
 * two private extensions map SelectorMode onto the control states.
 */
package flame.selector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.isAccessibilityEnabled
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxDecorationBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckboxMode
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox
import com.calnono.flame.components.view.v2.selectable.radiobutton.RadioButtonSize
import extensions.StringFormatter
import extensions.elevation
import extensions.flameTestTag
import extensions.withColor
import graphic.DashedLine
import radiobutton.AccessMode
import radio.RadioButton
import radio.RadioButtonAccessibilityBuilder
import radiobutton.RadioButtonDataBuilder
import radiobutton.RadioButtonDecorationBuilder
import radiobutton.RadioButtonInteractionBuilder
import shadow.FlameElevation
import theme.FlameTheme

/**
 * Vertical selector card: a checkbox or radio button next to a title, a subtitle and an optional icon,
 * followed by optional info, additional info and extra info rows.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("FlameComposableNamingRule")
@Composable
public fun FlameSelectorVertical(
    annotatedAccessibility: AnnotatedAccessibility,
    modifier: Modifier = Modifier,
    decorationSpec: FlameSelectorDecorationSpec = FlameSelectorDecorationBuilder().build(),
    interaction: FlameSelectorInteraction = FlameSelectorInteractionBuilder().build(),
    accessibilityBuilder: FlameSelectorAccessibility = AccessibilityBuilder().build(),
    testTag: String = "selectorVertical",
    uiConfig: FlameTheme = FlameConfigState.provide(),
) {
    // The Box is the node that holds the card's semantics and input handling, so the nested
    // checkbox or radio button clears its own semantics further down.
    Box(
        modifier = modifier
            .flameTestTag(
                testTag,
                when (decorationSpec.mode) {
                    // The tag text follows the current mode, so tests can tell Default, Selected
                    // and Disable apart from the tag alone.
                    SelectorMode.Default -> accessibilityBuilder.defaultText
                    SelectorMode.Selected -> accessibilityBuilder.selectedText
                    SelectorMode.Disable -> accessibilityBuilder.disabledText
                },
            )
            .semantics {
                // A null Selected or Disable description falls back to an empty string. The
                // Default description is assigned as it comes, with no fallback.
                contentDescription = when (decorationSpec.mode) {
                    SelectorMode.Default -> accessibilityBuilder.defaultDescription
                    // Example: with mode Selected and selectedDescription null, the card is
                    // announced with an empty description instead of the default one.
                    SelectorMode.Selected -> accessibilityBuilder.selectedDescription ?: ""
                    SelectorMode.Disable -> accessibilityBuilder.disabledDescription ?: ""
                }
            }
            .then(
                if (decorationSpec.mode != SelectorMode.Disable) {
                    // Tapping switches between default and selected.
                    modifier
                        .clickable {
                            // The mode is not changed here; the caller receives the flipped mode
                            // and must pass back a new decorationSpec for the card to redraw.
                            // Example: while Default, a tap sends Selected.
                            interaction.onCheckedChange?.invoke(
                                when (decorationSpec.mode) {
                                    SelectorMode.Default -> SelectorMode.Selected
                                    SelectorMode.Selected -> SelectorMode.Default
                                    // Only non-Disable modes reach this branch. The Disable arm
                                    // exists because the when has no else and must cover every
                                    // SelectorMode.
                                    SelectorMode.Disable -> SelectorMode.Disable
                                },
                            )
                        }
                        .toggleable(
                            value = decorationSpec.mode == SelectorMode.Selected,
                            role = Role.Checkbox,
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = true,
                            onValueChange = {
                                interaction.onCheckedChange?.invoke(
                                    when (decorationSpec.mode) {
                                        // The toggle reports the same flip as the click handler,
                                        // Default to Selected and Selected to Default. The
                                        // toggleable value is true only while mode is Selected.
                                        SelectorMode.Default -> SelectorMode.Selected
                                        SelectorMode.Selected -> SelectorMode.Default
                                        // Unreachable here for the same reason as the click
                                        // handler's Disable arm, and kept so the when stays
                                        // exhaustive.
                                        SelectorMode.Disable -> SelectorMode.Disable
                                    },
                                )
                            },
                        )
                } else {
                    // When disabled, the card still exposes a checkbox role and a selected flag,
                    // but enabled is false and onClick does nothing, so it cannot be toggled.
                    modifier.selectable(
                        role = Role.Checkbox,
                        selected = when (decorationSpec.checkStyle) {
                            is CheckStyle.Checkbox ->
                                when (decorationSpec.mode) {
                                    // Only Disable actually reaches this arm, since Default takes
                                    // the other branch. A disabled card therefore reports the
                                    // style's own checkedState, so it can read as checked while
                                    // disabled.
                                    SelectorMode.Default,
                                    SelectorMode.Disable,
                                        -> decorationSpec.checkStyle.checkedState

                                    // Unreachable in the disabled branch, and present only because
                                    // the when must cover every mode.
                                    SelectorMode.Selected -> true
                                }

                            is CheckStyle.RadioButton ->
                                when (decorationSpec.mode) {
                                    // Same rule as the checkbox case: the radio style's
                                    // checkedState decides whether a disabled card reads as
                                    // selected.
                                    SelectorMode.Default,
                                    SelectorMode.Disable,
                                        -> decorationSpec.checkStyle.checkedState

                                    // Unreachable in the disabled branch, as in the checkbox case.
                                    SelectorMode.Selected -> true
                                }

                            else -> false
                        },
                        enabled = false,
                        onClick = {},
                    )
                },
            ),
    ) {

        // The divider flag picks one of two card outlines. With hasDivider the card gets the e1
        // shadow and no visible border. Without it the card gets a default FlameElevation and the
        // mode-based border.
        Column(
            modifier = Modifier
                .elevation(
                    if (decorationSpec.hasDivider) uiConfig.elevation.e1 else FlameElevation(),
                    uiConfig.shape.card,
                )
                .background(backgroundColor(uiConfig, decorationSpec.mode), RoundedCornerShape(uiConfig.shape.card))
                .border(
                    if (!decorationSpec.hasDivider) {
                        // The border colour and width depend on mode through borderStroke.
                        borderStroke(uiConfig, decorationSpec.mode)
                    } else {
                        // A zero-width stroke in Unspecified colour keeps the border call in the
                        // chain while drawing nothing.
                        BorderStroke(width = 0.dp, color = Color.Unspecified)
                    },
                    RoundedCornerShape(uiConfig.shape.card),
                )
                .padding(uiConfig.spacing.x3),
        ) {

            // The control is placed first, and the text column takes the rest of the width.
            Row {

                when (decorationSpec.checkStyle) {
                    is CheckStyle.Checkbox -> {

                        // The checkbox's own semantics are cleared so a screen reader sees only
                        // the Box's merged description and checkbox role, not a second control.
                        FlameCheckBox(
                            modifier = Modifier
                                .flameTestTag("${testTag}_select")
                                .clearAndSetSemantics {
                                }
                                .padding(top = uiConfig.spacing.x2)
                                .size(decorationSpec.selectSize.dp),
                            accessibility = CheckBoxAccessibilityBuilder().apply {
                                // The control is always marked enabled for accessibility. Its
                                // disabled look comes only from decoration.state.
                                enabled = true
                            }.build(),
                            data = CheckBoxDataBuilder().apply {
                                // The label is left empty because the title and subtitle beside it
                                // carry the text.
                                label = ""
                                // The check mark follows mode first. Selected always shows
                                // checked, while Default and Disable fall back to the style's
                                // checkedState.
                                checked = when (decorationSpec.mode) {
                                    SelectorMode.Default,
                                    SelectorMode.Disable,
                                        -> decorationSpec.checkStyle.checkedState

                                    // Example: with mode Selected and checkedState false, the box
                                    // is still drawn checked.
                                    SelectorMode.Selected -> true
                                }
                            }.build(),
                            decoration = CheckBoxDecorationBuilder().apply {
                                // Default and Selected both give Enabled here. Whether the box is
                                // ticked comes from checked, not from this state.
                                state = decorationSpec.mode.checkBoxState()
                            }.build(),
                            interaction = CheckBoxInteractionBuilder().apply {
                                // A tap that lands on the checkbox itself sends the same flipped
                                // mode as a tap on the card.
                                onCheckedChange = {
                                    interaction.onCheckedChange?.invoke(
                                        when (decorationSpec.mode) {
                                            SelectorMode.Default -> SelectorMode.Selected
                                            SelectorMode.Selected -> SelectorMode.Default
                                            // Disable maps to itself, so a handler called while
                                            // disabled would receive Disable unchanged.
                                            SelectorMode.Disable -> SelectorMode.Disable
                                        },
                                    )
                                }
                            }.build(),
                            uiConfig = uiConfig,
                        )

                        // The spacer itself is empty; its end padding of x9 sets the gap between
                        // the control and the text.
                        Spacer(modifier = Modifier.padding(end = uiConfig.spacing.x9))

                    }

                    is CheckStyle.RadioButton -> {

                        // Mirrors the checkbox setup: semantics are cleared, the control gets the
                        // select test tag and top padding, and its size comes from selectSize.
                        RadioButton(
                            modifier = Modifier
                                .flameTestTag("${testTag}_select")
                                .clearAndSetSemantics {
                                }
                                .padding(top = uiConfig.spacing.x2)
                                .size(decorationSpec.selectSize.dp),
                            data = RadioButtonDataBuilder().apply {
                                // Selected always shows the radio as checked. Default and Disable
                                // show the style's checkedState.
                                checked = when (decorationSpec.mode) {
                                    SelectorMode.Default,
                                    SelectorMode.Disable,
                                        -> decorationSpec.checkStyle.checkedState

                                    // Example: a radio style with checkedState false still draws
                                    // filled while the card is Selected.
                                    SelectorMode.Selected -> true
                                }
                            }.build(),
                            accessibility = RadioButtonAccessibilityBuilder().apply {
                                // Always marked enabled for accessibility, as with the checkbox.
                                // The disabled look comes from the decoration state.
                                enabled = true
                            }.build(),
                            decoration = RadioButtonDecorationBuilder().apply {
                                // The decoration size is fixed at MEDIUM, while the modifier above
                                // also sizes the control from selectSize.
                                size = RadioButtonSize.MEDIUM
                                // Default and Selected both map to the Enabled access mode, and
                                // Disable maps to Disabled.
                                state = decorationSpec.mode.radioButtonState()
                            }.build(),
                            interaction = RadioButtonInteractionBuilder().apply {
                                // A tap on the radio itself reports the same flip as a tap on the
                                // card.
                                onCheckedChange = {
                                    interaction.onCheckedChange?.invoke(
                                        when (decorationSpec.mode) {
                                            SelectorMode.Default -> SelectorMode.Selected
                                            SelectorMode.Selected -> SelectorMode.Default
                                            // Disable maps to itself, as in the other flip
                                            // mappings.
                                            SelectorMode.Disable -> SelectorMode.Disable
                                        },
                                    )
                                }
                            }.build(),
                            uiConfig = uiConfig,
                        )

                        // The gap after the radio has the same x9 width as after the checkbox, so
                        // text lines up whichever control is used.
                        Spacer(modifier = Modifier.padding(end = uiConfig.spacing.x9))

                    }

                    else -> {
                    }

                }

                // The text column stacks the header row, then the optional info, additional info
                // and extra info blocks in that order.
                Column {

                    // Space is shared between the weighted text column on the left and the icon
                    // box on the right.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {

                        // Weight 1 lets the title and subtitle take all width left over after the
                        // icon box, so long text wraps instead of pushing the icon off the card.
                        Column(
                            modifier = Modifier
                                .align(Alignment.Top)
                                .weight(1.0F),
                        ) {

                            // The title's string form is passed along with its test tag, so tests
                            // can read the shown text.
                            annotatedAccessibility.title.let { title ->
                                Text(
                                    text = title,
                                    modifier = Modifier
                                        .flameTestTag("${testTag}_title", title.toString())
                                        .fillMaxWidth(),
                                    style = uiConfig.typography.bodyBold(true)
                                        .withColor(textColor(uiConfig, decorationSpec.mode)),
                                )
                            }

                            // The subtitle's tag text comes from
                            // accessibilityBuilder.subtitleText, not from the shown subtitle, so
                            // the two may differ. Its semantics merge into one node.
                            Text(
                                modifier = Modifier
                                    .padding(top = uiConfig.spacing.x2)
                                    .flameTestTag("${testTag}_subtitle", accessibilityBuilder.subtitleText)
                                    .semantics(mergeDescendants = true) {
                                    },
                                text = annotatedAccessibility.subtitle,
                                style = uiConfig.typography.bodyRegular(true)
                                    .withColor(textColor(uiConfig, decorationSpec.mode)),
                            )

                        }

                        // The box is always laid out with its start padding, even when no icon is
                        // set.
                        Box(modifier = Modifier.padding(start = uiConfig.spacing.x2_5)) {

                            // Nothing is drawn when decorationSpec.icon is null.
                            decorationSpec.icon?.let { icon ->

                                Image(
                                    modifier = (
                                        if (accessibilityBuilder.iconDescription != null) {
                                            // The icon can take focus only when it has a
                                            // description, so a screen reader can stop on a
                                            // described icon and skip a decorative one.
                                            Modifier.then(Modifier.focusable())
                                        } else {
                                            // Without a description the icon is not focusable, and
                                            // its null contentDescription marks it as decorative.
                                            Modifier
                                        }
                                        )
                                        .size(decorationSpec.iconSize)
                                        .flameTestTag("${testTag}_iconRight"),
                                    painter = icon.painter(),
                                    contentDescription = accessibilityBuilder.iconDescription,
                                    colorFilter = when (decorationSpec.mode) {
                                        // A tint with BlendMode.Dst keeps the destination pixels,
                                        // so in these modes the icon keeps its own colours.
                                        SelectorMode.Default,
                                        SelectorMode.Selected,
                                            -> ColorFilter.tint(Color.Unspecified, BlendMode.Dst)

                                        // The disabled tint uses ColorFilter.tint's default blend
                                        // mode, SrcIn, which recolours the icon's visible pixels
                                        // with iconDisabled.
                                        SelectorMode.Disable -> ColorFilter.tint(uiConfig.color.iconDisabled)
                                    },
                                )

                            }

                        }

                    }

                    // The info block, and with it the dashed separator, is drawn only when info is
                    // non-null.
                    annotatedAccessibility.info?.let { info ->

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics(mergeDescendants = true) {
                                },
                            verticalArrangement = Arrangement.Bottom,
                        ) {

                            // With two items per row and SpaceBetween, the label sits at the start
                            // and the value at the end. If they do not fit side by side, FlowRow
                            // wraps the value onto the next row.
                            FlowRow(
                                modifier = Modifier
                                    .padding(top = uiConfig.spacing.x2_5)
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Max),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalArrangement = Arrangement.Bottom,
                                maxItemsInEachRow = 2,
                            ) {

                                // The label is aligned to the bottom of the row so it shares a
                                // baseline area with a value of a smaller style. Its colour also
                                // depends on the accessibility setting.
                                Text(
                                    text = info,
                                    modifier = Modifier
                                        .align(Alignment.Bottom)
                                        .flameTestTag("${testTag}_info", info),
                                    style = uiConfig.typography.bodyRegular(true).withColor(
                                        infoColor(uiConfig, decorationSpec.mode, isAccessibilityEnabled()),
                                    ),
                                )

                                // This check and the one after the FlowRow are opposite conditions
                                // on the same call, so the value appears in exactly one of the two
                                // places.
                                if (!isAccessibilityEnabled()) {
                                    // The info value uses the bold footnote style, while the
                                    // additional and extra values use regular.
                                    InfoValue(
                                        testTag = "${testTag}_infoValue",
                                        value = annotatedAccessibility.infoValue,
                                        valueStyle = uiConfig.typography.footnoteBold(true)
                                            .withColor(textColor(uiConfig, decorationSpec.mode)),
                                        valueLoadingState = decorationSpec.infoLoadingState,
                                    )
                                }

                            }

                            // With accessibility on, the value is placed below the info text instead of beside it.
                            if (isAccessibilityEnabled()) {
                                // The modifier with top padding applies only when InfoValue draws
                                // text. A loader gets no padding.
                                InfoValue(
                                    testTag = "${testTag}_infoValue",
                                    value = annotatedAccessibility.infoValue,
                                    modifier = Modifier.padding(top = uiConfig.spacing.x2),
                                    valueStyle = uiConfig.typography.footnoteBold(true)
                                        .withColor(textColor(uiConfig, decorationSpec.mode)),
                                    valueLoadingState = decorationSpec.infoLoadingState,
                                )
                            }

                            // The dashed line separates the info block from the rows below, and is
                            // drawn only if at least one of them exists.
                            if (annotatedAccessibility.additionalInfo != null || annotatedAccessibility.extraInfo != null) {
                                // The dash pattern is 5 on and 5 off with no phase offset, drawn
                                // in the theme's divider colour.
                                DashedLine(
                                    modifier = Modifier.padding(vertical = uiConfig.spacing.x2_5),
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(5.0F, 5.0F), 0.0F),
                                    color = { uiConfig.color.divider },
                                    uiConfig = uiConfig,
                                )
                            }

                        }

                    }

                    // The additional info row is independent of info. If info is null it still
                    // shows, but with no dashed line above it.
                    annotatedAccessibility.additionalInfo?.let { additionalInfo ->

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics(mergeDescendants = true) {
                                },
                        ) {

                            // Bottom padding is x2 only when an extra info row follows, and x0
                            // when this is the last block.
                            Row(
                                modifier = Modifier
                                    .padding(
                                        bottom = if (annotatedAccessibility.extraInfo != null) {
                                            uiConfig.spacing.x2
                                        } else {
                                            uiConfig.spacing.x0
                                        },
                                    )
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {

                                // The flag is read once here for the label padding, while the
                                // colour and placement checks below call isAccessibilityEnabled
                                // again.
                                val accessibilityEnabled = isAccessibilityEnabled()
                                val spacing = uiConfig.spacing

                                // With accessibility on, the label gets x2 top padding, matching
                                // the value that then moves below it.
                                Text(
                                    text = additionalInfo,
                                    modifier = Modifier
                                        .padding(top = if (accessibilityEnabled) spacing.x2 else spacing.x0)
                                        .flameTestTag("${testTag}_additionalInfo", additionalInfo),
                                    style = uiConfig.typography.bodyRegular(true).withColor(
                                        infoColor(uiConfig, decorationSpec.mode, isAccessibilityEnabled()),
                                    ),
                                )

                                // Side-by-side placement applies only when accessibility is off.
                                // The block after the Row handles the other case.
                                if (!isAccessibilityEnabled()) {
                                    // A null additionalInfoValue yields a null value, so InfoValue
                                    // draws nothing unless the shared loading state is Loading.
                                    InfoValue(
                                        testTag = "${testTag}_additionalInfoValue",
                                        value = annotatedAccessibility.additionalInfoValue?.let {
                                            // The raw number is turned into currency text before
                                            // display.
                                            StringFormatter.numberToCurrency(number = it)
                                        },
                                        valueStyle = uiConfig.typography.footnoteRegular(true)
                                            .withColor(textColor(uiConfig, decorationSpec.mode)),
                                        valueLoadingState = decorationSpec.infoLoadingState,
                                    )
                                }

                            }

                            // Places the formatted value under the label with x2 top padding when
                            // accessibility is on.
                            if (isAccessibilityEnabled()) {
                                // The loading state is the same infoLoadingState used by the info
                                // and extra rows, so all their value slots show loaders together.
                                InfoValue(
                                    testTag = "${testTag}_additionalInfoValue",
                                    value = annotatedAccessibility.additionalInfoValue?.let {
                                        // Same currency formatting as the side-by-side case, so
                                        // both layouts show identical text.
                                        StringFormatter.numberToCurrency(number = it)
                                    },
                                    modifier = Modifier.padding(top = uiConfig.spacing.x2),
                                    valueStyle = uiConfig.typography.footnoteRegular(true)
                                        .withColor(textColor(uiConfig, decorationSpec.mode)),
                                    valueLoadingState = decorationSpec.infoLoadingState,
                                )
                            }

                        }

                    }

                    // The extra info row follows the same layout rules as the additional row but
                    // has no bottom padding, since it is always the last block.
                    annotatedAccessibility.extraInfo?.let { extraInfo ->

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics(mergeDescendants = true) {
                                },
                        ) {

                            // The label is placed at the start and the value at the end, centred
                            // vertically.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {

                                // Read once here for the label padding, while later checks query
                                // the setting again.
                                val accessibilityEnabled = isAccessibilityEnabled()
                                val spacing = uiConfig.spacing

                                // With accessibility on, the label gets x2 top padding to match
                                // the stacked value under it.
                                Text(
                                    text = extraInfo,
                                    modifier = Modifier
                                        .padding(top = if (accessibilityEnabled) spacing.x2 else spacing.x0)
                                        .flameTestTag("${testTag}_extraInfo", extraInfo),
                                    style = uiConfig.typography.bodyRegular(true).withColor(
                                        infoColor(uiConfig, decorationSpec.mode, isAccessibilityEnabled()),
                                    ),
                                )

                                // Value beside the label only when accessibility is off.
                                if (!isAccessibilityEnabled()) {
                                    // The extra value is null-safe: no number means no text, and a
                                    // loader still shows while loading.
                                    InfoValue(
                                        testTag = "${testTag}_extraInfoValue",
                                        value = annotatedAccessibility.extraInfoValue?.let {
                                            // Currency formatting is applied before the value
                                            // reaches InfoValue.
                                            StringFormatter.numberToCurrency(number = it)
                                        },
                                        valueStyle = uiConfig.typography.footnoteRegular(true)
                                            .withColor(textColor(uiConfig, decorationSpec.mode)),
                                        valueLoadingState = decorationSpec.infoLoadingState,
                                    )
                                }

                            }

                            // The stacked placement of the extra value when accessibility is on.
                            if (isAccessibilityEnabled()) {
                                // The x2 top padding separates the stacked value from its label.
                                InfoValue(
                                    testTag = "${testTag}_extraInfoValue",
                                    value = annotatedAccessibility.extraInfoValue?.let {
                                        // The same formatting keeps both placements consistent.
                                        StringFormatter.numberToCurrency(number = it)
                                    },
                                    modifier = Modifier.padding(top = uiConfig.spacing.x2),
                                    valueStyle = uiConfig.typography.footnoteRegular(true)
                                        .withColor(textColor(uiConfig, decorationSpec.mode)),
                                    valueLoadingState = decorationSpec.infoLoadingState,
                                )
                            }

                        }

                    }

                }

            }

        }

    }

}

/**
 * Draws one value slot. A Loading state always shows a small loader and ignores the value.
 * Otherwise a non-null value is drawn as text in the given style, and a null value draws nothing.
 * The modifier and the value's string form are applied only to the text, while the loader reuses
 * the test tag alone.
 */
@Composable
private fun InfoValue(
    testTag: String,
    value: AnnotatedString?,
    valueStyle: TextStyle,
    valueLoadingState: FlameSelectorLoadingState,
    modifier: Modifier = Modifier,
) {
    // Loading takes priority, so a value that is already known stays hidden until the state leaves
    // Loading.
    if (valueLoadingState is FlameSelectorLoadingState.Loading) {
        // The loader's progress flag comes from the Loading state's isLoading field, and the
        // loader always uses the TERTIARY_EXTRA_SMALL size.
        FlameSmallLoader(
            data = SmallLoaderData(
                progress = valueLoadingState.isLoading,
            ),
            decoration = SmallLoaderDecoration(size = SmallLoaderSize.TERTIARY_EXTRA_SMALL),
            testTag = testTag,
        )
    } else if (value != null) {
        // The value's string form is passed with the test tag so tests can read the shown amount.
        Text(
            text = value,
            modifier = modifier.flameTestTag(testTag, value.toString()),
            style = valueStyle,
        )
    }
}

/**
 * Maps the card mode onto the checkbox's enabled state only. Default and Selected share Enabled
 * because checked carries the selection.
 */
private fun SelectorMode.checkBoxState(): CheckboxMode {
    return when (this) {
        // Example: a card in Selected mode gives CheckboxMode.Enabled, and the tick comes from the
        // checked flag set elsewhere.
        SelectorMode.Default, SelectorMode.Selected -> CheckboxMode.Enabled
        // Only Disable dims the checkbox.
        SelectorMode.Disable -> CheckboxMode.Disabled
    }
}

/**
 * The radio button counterpart of checkBoxState, mapping mode onto AccessMode with the same
 * grouping.
 */
private fun SelectorMode.radioButtonState(): AccessMode {
    return when (this) {
        // Selection is shown through checked, so both interactive modes share Enabled.
        SelectorMode.Default, SelectorMode.Selected -> AccessMode.Enabled
        // Only Disable gives the Disabled access mode.
        SelectorMode.Disable -> AccessMode.Disabled
    }
}
