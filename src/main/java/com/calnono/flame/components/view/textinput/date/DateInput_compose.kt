/*
 * Renders a read-only date field on top of TextInput, turns presses on it into onClick calls and
 * draws an optional icon in the right slot. DateInput maps DateInputState onto ComponentState and
 * hands its interactionSource to TextInput. A LaunchedEffect collects interactions from that same
 * source, so presses that TextInput reports reach the callback. rightCanvas draws the icon, tinted
 * with the theme's disabled icon colour when the state is Empty.
 */
package com.calnono.flame.components.view.textinput.date

import accessibility.tag
import app.common.kotlin.ApiMarker
import app.text.behaviour.TextBehaviourChain
import app.theme.ComponentState
import com.calnono.flame.components.view.textinput.TextInput
import app.ui.wrapper.FlameImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.FlameTheme

@Composable
@ApiMarker
public fun DateInput(
    modifier: Modifier = Modifier,
    state:DateInputState = DateInputDefaultParameters.initialState,
    value: String= "",
    placeholder: String? = DateInputDefaultParameters.placeholder,
    label: String? = DateInputDefaultParameters.label,
    theme: FlameTheme = DateInputDefaultParameters.shape,
    enabled: Boolean = true,
    textStyle: @Composable () -> TextStyle = { DateInputDefaultParameters.getTextStyle(enabled = enabled) },
    icon: FlameImage? = FlameImage.Resource(id = DateInputDefaultParameters.defaultColor),
    testTag: String ="dateInput",
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    suffix: String? = DateInputDefaultParameters.suffix,
    focusRequester: FocusRequester = FocusRequester(),
    behaviours: TextBehaviourChain? = null,
    onClick: (() -> Unit)? = DateInputDefaultParameters.onClick
) {
    // The field is read-only; a completed press on it is forwarded to onClick.
    LaunchedEffect(interactionSource) {
        // collect suspends for as long as the effect lives; the effect is keyed on
        // interactionSource, so passing a different source restarts collection on the new one.
        interactionSource.interactions.collect {
            // Only Release counts, so a tap gives one call rather than one for Press and another
            // for Release, and a press that ends in Cancel gives none.
            if (it is PressInteraction.Release) {
                onClick?.invoke()
            }
        }
    }
    TextInput(
        modifier = modifier.clickable(enabled = state != DateInputState.Empty, role = Role.Button) {} ,
        state = when (state) {
            is DateInputState.Filled -> ComponentState.ActiveState
            is DateInputState.Empty -> ComponentState.DisabledState
        },
        value = value,
        placeholder = placeholder,
        label = label,
        isLabelFixed = false,
        theme = theme,
        testTag = testTag,
        suffix = suffix,
        focusRequester = focusRequester,
        behaviours = behaviours,
        textStyle = textStyle(),
        readOnly = true,
        interactionSource = interactionSource,
        rightCanvas = { rightCanvas(
            icon, state, theme, testTag
        ) },
    )
}

@Composable
private fun rightCanvas(
    icon: FlameImage?,
    state: DateInputState,
    theme: FlameTheme,
    testTag: String
) {
    var modifier = Modifier.size(24.dp)
    // A null icon leaves the right slot empty.
    icon ?: return
    val colorFilter = if (state is DateInputState.Empty) ColorFilter.tint(theme.color.iconDisabled) else null
    Image(
        painter = icon.painter,
        contentDescription = null,
        modifier = modifier.tag(tag = "${testTag}_icon"),
        colorFilter = colorFilter
    )
}
