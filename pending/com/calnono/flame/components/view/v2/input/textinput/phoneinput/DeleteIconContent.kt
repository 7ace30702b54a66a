/*
 * Draws a 24-unit delete icon that, when tapped, first calls g on the focus requester and then
 * passes two empty strings to onClear. Nothing is drawn unless three things hold: the state is
 * DEFAULT or ERROR, the value is non-empty, and isFocused reports true for the focus state.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size as r
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as l1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.Role
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import modifiers.withTestTag
import units.Dimension

private class DeleteIconContent(
    private val state: FlamePhoneInputState,
    private val value: String,
    private val tagPrefix: String,
    private val onClear: (String, String) -> Unit,
    private val contentDescription: String,
    private val isFocusedState: l1_2<Boolean>,
    private val focusRequester: FocusRequester,
) {

    @Composable
    operator fun invoke() {
        // Because of this early return, SUCCESS, READ_ONLY and DISABLED never show the icon, and
        // neither does an empty value; for example, ERROR with value "5" passes only if isFocused
        // also agrees.
        if ((state != FlamePhoneInputState.DEFAULT &&
                    state != FlamePhoneInputState.ERROR) ||
            value.length <= 0 ||
            !isFocused(isFocusedState)
        ) return
        val modifier = Modifier
            .withTestTag("${tagPrefix}_iconDelete")
            .r(Dimension.of(24))
        // The interaction source is remembered so it survives recomposition, and the unbounded
        // ripple may draw outside the 24-unit box.
        val clickableModifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            enabled = true,
            role = Role.a(),
            onClick = remember(onClear) {
                {
                    focusRequester.g()
                    onClear("", "")
                }
            }
        )
        Image(
            painter = FlameImage.Icon(IconKeys.delete)
                .getPainter(),
            contentDescription = contentDescription,
            modifier = clickableModifier,
        )
    }
}
