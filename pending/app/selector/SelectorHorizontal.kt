/*
 * Draws one selector row that acts as a radio button or a checkbox, depending on decorator.type.
 * The row holds an optional leading icon, the option text, an optional ISO text and a state
 * indicator image. Colors, spacing and typography come from the given FlameConfig, and the
 * decorator's flags choose the border, the background and whether input is accepted. Taps are
 * reported through interactions.onSelected; radio taps must first pass a time throttle kept on
 * ClickThrottleState, which every row shares. The text layout feeds a remembered line count back
 * into composition to decide where the indicator sits.
 */
package app.selector

import android.os.SystemClock
import accessibility.accessibilitySemantics
import accessibility.automationDescription
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.selectable.horizontal.SelectorType

import theme.FlameConfig

/**
 * config defaults to FlameConfigState.getConfig(), which is evaluated on each call that leaves it
 * out.
 */
@Composable
fun SelectorHorizontal (
    data: SelectorTexts,
    decorator: SelectorHorizontalDecorator,
    modifier: Modifier = Modifier,
    interactions: SelectorHorizontalInteraction = SelectorHorizontalInteractionBuilder().build(),
    option: SelectorOption? = null,
    contentTestTag : String = "selectorHorizontal",
    config:  FlameConfig = FlameConfigState.getConfig()
) {

    // Starts at 1 and is overwritten from the option text's onTextLayout; a change recomposes, so
    // text that wraps to two lines moves the indicator to the top on the next pass.
    var lineCount by remember { mutableIntStateOf(1) }
    // isEnabled is checked first, so a row with isEnabled true gets the disabled border even when
    // it is also selected; the same flag turns input off below, so it works as a disabled switch.
    val selectedColor =
        when {
            decorator.isEnabled -> config.getDecisionColors().borderDisabled()
            decorator.isSelected -> config.getDecisionColors().borderSelected()
            else-> config.getDecisionColors().borderDefault()
        }
    val contentEnable = option?.isEnabled ?: false
    // Becomes the state description; it stays null when option is null, and then the custom
    // semantics below are left out.
    val contentDesc = if (decorator.isSelected) {
        option?.selectedText
    } else {
        option?.unselectedText
    }

    // Clip comes before border and background, so the background is cut to the rounded shape; a
    // row with neither flag set gets no background.
    val baseModifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .clip(RoundedCornerShape(config.getSpacing().gap()))
        .border(
            width = config.getSpacing().borderWidth(),
            color = selectedColor,
            shape = RoundedCornerShape(config.getBorderRadius().radius())
        )
        .let { mod ->
            when {
                decorator.isEnabled -> mod.background(config.getDecisionColors().backgroundDisabled())
                decorator.isSelected -> mod.background(config.getDecisionColors().backgroundSelected())
                else -> mod
            }
        }

    // Padding is added after selectable or toggleable, so the touch target and the ripple cover
    // the inset as well as the content.
    val selectorModifier = when(decorator.type){
        SelectorType.RadioButton -> {
            // Example: with 500 ms and a previous click at 1000, a click at 1400 is dropped (400
            // is not above 500) but still moves lastTime to 1400, so a burst of taps keeps pushing
            // the window forward; a set ClickThrottleState.lastInterval replaces this value.
            val debounceTime = interactions.debounceTimeMs
            baseModifier.selectable(
                selected = decorator.isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = !decorator.isEnabled,
                role = Role.RadioButton,
                onClick =  {
                    val currentTime = SystemClock.elapsedRealtime()

                    // Clicks arriving within the throttle interval of the previous click are ignored
                    if ((currentTime - ClickThrottleState.lastTime) > (ClickThrottleState.lastInterval ?: debounceTime)) {
                        // Reports the inverse of the current selection, so tapping a radio that is
                        // already selected reports false.
                        interactions.onSelected?.invoke(!decorator.isSelected)
                    }
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
            )
        }
        else -> {
            // This path has no throttle, and the toggle's new value is not forwarded; see
            // toggleSelection.
            baseModifier.toggleable(
                value = decorator.isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = !decorator.isEnabled,
                role = Role.Checkbox,
                onValueChange = { toggleSelection(interactions, decorator, it) }
            )
        }
    }.let { mod ->
        config.getSpacing().let { paddingSize ->
            mod.padding(paddingSize.inset())
        }
    }.let { mod ->
        if (contentDesc != null) {
            mod.then(Modifier.accessibilitySemantics {
                applySemantics(decorator, contentDesc, option, data)
            })
        } else {
            mod
        }
    }.automationDescription(contentTestTag, option?.contentDescription)


    // The inner row takes all leftover width through weight 1f, which pushes the ISO text, spacer
    // and indicator to the end.
    Row(modifier = selectorModifier, horizontalArrangement = Arrangement.Center) {
        Row(modifier = Modifier.weight(1f).wrapContentHeight(), horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.CenterVertically){
            decorator.leadingIcon?.let { safeLeadingIcon ->
                Image(
                    modifier = Modifier
                        .size(
                            width = safeLeadingIcon.size.width,
                            height = safeLeadingIcon.size.height
                        )
                        .automationDescription(
                            automationTag = contentTestTag+"_icon",
                        ),
                        painter = safeLeadingIcon.icon(),
                        contentDescription = null
                )
            }
            Text(
                modifier = Modifier.padding(horizontal = config.getSpacing().gap()).weight(1f).automationDescription(
                    automationTag = contentTestTag+"_text",
                ),
                text = data.optionText,
                style = config.getDecisionTypography().optionStyle().invoke(contentEnable),
                textAlign = TextAlign.Start,
                onTextLayout = { layoutResult ->
                    lineCount = layoutResult.lineCount
                }
            )
        }
        // Shown only when isoText is non-null, aligned to the end next to the indicator.
        data.isoText?.let {
            Text(
                modifier = Modifier
                    .automationDescription(
                        automationTag = contentTestTag + "_ISOText",
                    ),
                text = it,
                style = config.getDecisionTypography().optionStyle()
                    .invoke(contentEnable),
                textAlign = TextAlign.End
            )
        }

        Spacer(modifier = Modifier.width(config.getSpacing().gap()))
        // The automation tag ends in _selected or _select, so tests can read the state from the
        // indicator.
        Image(
            painter = decorator.buttonDecorationPainter(),
            contentDescription = null,
            modifier = Modifier
                .then(
                    // Multi-line text or a tall leading icon moves the indicator to the top
                    if (lineCount > 1) Modifier.align(Alignment.Top).padding(top = config.getSpacing().topOffset())
                        else if (decorator.leadingIcon != null && decorator.leadingIcon?.size?.height!! > 32.dp)
                            Modifier.align(Alignment.Top).padding(top = config.getSpacing().topOffset())
                        else Modifier.align(Alignment.CenterVertically)
                )
                .size(config.getSpacing().inset())
                .automationDescription(
                    automationTag = contentTestTag + if (decorator.isSelected) "_selected" else "_select",
                )
        )
    }
}

/**
 * Ignores newValue and reports the inverse of decorator.isSelected, the same value the radio path
 * sends.
 */
private fun toggleSelection(interactions: SelectorHorizontalInteraction, decorator: SelectorHorizontalDecorator, newValue: Boolean) {
    interactions.onSelected?.invoke(!decorator.isSelected)
}

/**
 * Radio rows expose selected, and other rows a toggleable state built from the boolean. Without
 * option.contentDescription, the label joins optionText and isoText with no separator, so "Dollar"
 * and "USD" read as "DollarUSD".
 */
private fun SemanticsPropertyReceiver.applySemantics(decorator: SelectorHorizontalDecorator,
                                                     contentDesc: String,
                                                     option: SelectorOption?,
                                                     data: SelectorTexts) {
    if (decorator.type == SelectorType.RadioButton) {
        selected = decorator.isSelected
    } else {
        toggleableState = ToggleableState(decorator.isSelected)
    }
    stateDescription = contentDesc
    contentDescription = option?.contentDescription ?: (data.optionText + data.isoText.orEmpty())
}
