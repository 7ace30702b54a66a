/*
 * Draws one option row, a rounded and bordered box with a state icon on the left and caller
 * content on the right, that acts as a radio button or a checkbox depending on
 * decorationSource.type. The data source supplies selection, enablement and the option name. The
 * decoration style supplies colour lambdas, evaluated against the theme's decision colours. The
 * theme supplies radius, border widths and spacing. One type check chooses the click modifier, the
 * accessibility properties and the icon set, so all three must agree. Radio clicks pass through a
 * throttle whose timestamp lives in ClickThrottleState and is shared with everything else that
 * reads it.
 */
package mitevik

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import icon.VectorIcons
import testtag.withTestTag
import theme.FlameTheme

/**
 * horizontalAlignment is an Alignment.Vertical that places the icon within the row's height.
 * testTag defaults to "miteVik" plus the option name, so option "A" gives "miteVikA", and the
 * children are tagged "miteVikA_select" and "miteVikA_content".
 */
@Composable
fun FlameMiteVik(
    modifier: Modifier = Modifier,
    descriptions: SelectorDescriptions = SelectorDescriptionsBuilder().build(),
    horizontalAlignment: Alignment.Vertical = Alignment.Top,
    dataSource: MiteVikDataSource = MiteVikDataBuilder().build(),
    decorationSource: MiteVikDecorationSource = MiteVikDecorationBuilder().build(),
    interactionSource: MiteVikInteractionSource = MiteVikInteractionBuilder().build(),
    testTag: String = "miteVik${dataSource.optionName}",
    theme: FlameTheme = FlameConfigState.getConfig(),
    content: @Composable () -> Unit,
) {
    // One interaction source is remembered across recompositions and given to whichever click
    // modifier is chosen, so the ripple follows presses on the whole box.
    val interactionSourceState = remember { MutableInteractionSource() }
    val ripple = ripple(
        color = theme.getDecisionColors().getRippleColor(),
    )
    // Modifier order matters here: white fill, then click handling, then semantics, then the
    // rounded fill and border. Padding comes last, so the content sits inside the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .then(
                if (decorationSource.type == MiteVikType.RADIOBUTTON) {
                    // lastInterval, when it is non-null, overrides this selector's debounce.
                    // lastTime is rewritten after every click, accepted or not. With 500 ms, a tap
                    // at 1000 followed by taps at 1400 and 1800 drops both later taps (400 is not
                    // > 500 each time).
                    Modifier.selectable(
                        selected = dataSource.isSelected,
                        enabled = dataSource.isEnabled,
                        onClick = {
                            // Clicks are ignored until the shared throttle interval (or this selector's debounce) has passed.
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            if (elapsedRealtime - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: interactionSource.customDebounceTimeMs)) {
                                // The callback receives only the option name, not the new
                                // selection.
                                interactionSource.onClick?.invoke(dataSource.optionName)
                            }
                            ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                        },
                        interactionSource = interactionSourceState,
                        indication = ripple,
                        role = Role.RadioButton,
                    )
                } else {
                    // The checkbox path uses no throttle: every value change goes straight to
                    // notifyToggled.
                    Modifier.toggleable(
                        value = dataSource.isSelected,
                        enabled = dataSource.isEnabled,
                        onValueChange = { checked ->
                            notifyToggled(interactionSource, dataSource, checked)
                        },
                        interactionSource = interactionSourceState,
                        indication = ripple,
                        role = Role.Checkbox,
                    )
                },
            )
            .semantics {
                // The semantics must mirror the role chosen above: selected for radio,
                // toggleableState for checkbox.
                applySemantics(
                    dataSource = dataSource,
                    descriptions = descriptions,
                    decorationSource = decorationSource,
                    scope = this,
                )
            }
            .background(
                color = getBackgroundColor(
                    dataSource = dataSource,
                    decorationSource = decorationSource,
                    theme = theme,
                ),
                shape = RoundedCornerShape(theme.getBorderRadius().getValue()),
            )
            .border(
                width = if (dataSource.isSelected) {
                    // Border width depends only on selection, so a disabled but selected option
                    // still gets the thicker border.
                    theme.getBorderRadius().getSelectedWidth()
                } else {
                    theme.getBorderRadius().getWidth()
                },
                color = getBorderColor(
                    dataSource = dataSource,
                    decorationSource = decorationSource,
                    theme = theme,
                ),
                shape = RoundedCornerShape(theme.getBorderRadius().getValue()),
            )
            .padding(theme.getSpacing().getValue())
            .withTestTag(testTag, descriptions.contentDescription),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // This inner row wraps the icon so that horizontalAlignment can move it vertically
            // without affecting the content.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = theme.getSpacing().getIconTopPadding())
                    .align(horizontalAlignment),
            ) {
                // contentDescription is null because the box's semantics already report the state.
                Image(
                    painter = VectorIcons.Loader.rememberPainter(
                        getSelectorIcon(
                            type = decorationSource.type,
                            dataSource = dataSource,
                        ),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(theme.getSpacing().getValue())
                        .withTestTag(testTag + "_select"),
                )
            }
            // Sets the fixed horizontal gap between the icon and the content.
            Spacer(modifier = Modifier.size(theme.getSpacing().getIconSpacing()))
            Box(modifier = Modifier.withTestTag(testTag + "_content")) {
                content()
            }
        }
    }
}

/**
 * Sends a toggle to the same onClick callback and payload as the radio path. The checked value
 * does not reach the callback.
 */
private fun notifyToggled(
    interactionSource: MiteVikInteractionSource,
    dataSource: MiteVikDataSource,
    checked: Boolean,
) {
    interactionSource.onClick?.invoke(dataSource.optionName)
}

/**
 * Writes accessibility state into the semantics scope supplied by the caller.
 */
private fun applySemantics(
    dataSource: MiteVikDataSource,
    descriptions: SelectorDescriptions,
    decorationSource: MiteVikDecorationSource,
    scope: SemanticsPropertyReceiver,
) {
    with(descriptions) {
        // A null description becomes an empty string, so stateDescription is always assigned.
        scope.stateDescription =
            if (dataSource.isSelected) {
                selectedDescription.orEmpty()
            } else {
                unselectedDescription.orEmpty()
            }
    }
    if (decorationSource.type == MiteVikType.RADIOBUTTON) {
        scope.selected = dataSource.isSelected
    } else {
        // ToggleableState(Boolean) maps true to On and false to Off. Indeterminate never occurs
        // here.
        scope.toggleableState = ToggleableState(dataSource.isSelected)
    }
}

private fun getBackgroundColor(
    dataSource: MiteVikDataSource,
    decorationSource: MiteVikDecorationSource,
    theme: FlameTheme,
): Color {
    // Enablement is checked before selection, so a disabled option uses the disabled colour
    // whether or not it is selected.
    return if (dataSource.isEnabled) {
        if (dataSource.isSelected) {
            decorationSource.style.selectedBackgroundColor.invoke(theme.decisionColors)
        } else {
            decorationSource.style.unselectedBackgroundColor.invoke(theme.decisionColors)
        }
    } else {
        decorationSource.style.disabledBackgroundColor.invoke(theme.decisionColors)
    }
}

private fun getBorderColor(
    dataSource: MiteVikDataSource,
    decorationSource: MiteVikDecorationSource,
    theme: FlameTheme,
): Color {
    // Follows the same precedence as getBackgroundColor: disabled overrides selected.
    return if (dataSource.isEnabled) {
        if (dataSource.isSelected) {
            decorationSource.style.selectedBorderColor.invoke(theme.decisionColors)
        } else {
            decorationSource.style.unselectedBorderColor.invoke(theme.decisionColors)
        }
    } else {
        decorationSource.style.disabledBorderColor.invoke(theme.decisionColors)
    }
}

@Composable
private fun getSelectorIcon(
    type: MiteVikType,
    dataSource: MiteVikDataSource,
): ImageVector {
    // Unlike the colours, the icon still separates selected from unselected when disabled, giving
    // four drawables for the four (enabled, selected) pairs.
    return VectorIcons.Loader.adapt(
        ImageVector.vectorResource(
            id = if (dataSource.isEnabled) {
                if (dataSource.isSelected) {
                    type.enabledActiveDrawableRes
                } else {
                    type.enabledInactiveDrawableRes
                }
            } else {
                if (dataSource.isSelected) {
                    type.disabledActiveDrawableRes
                } else {
                    type.disabledInactiveDrawableRes
                }
            },
        ),
    )
}
