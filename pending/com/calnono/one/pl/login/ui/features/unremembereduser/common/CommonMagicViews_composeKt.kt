/*
 * Two composables for the unregistered login flow. NikTextPreview shows a given nik string in a
 * text input that the user cannot edit. Its text is set from code, both through a remembered
 * controller and through the field's textValue. PassHelpLink shows a full-width link and forwards
 * taps to its caller. It drops repeat taps using a timestamp kept in TimestampHolder, which any
 * code writing that field shares.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.common

import accessibility.plainToAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation as X_2
import resources.ResourceIds
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisteredLoginTag

@Composable
fun NikTextPreview(nik: String) {
    // The controller is remembered, so every recomposition feeds updates into the same holder
    // instead of a new one.
    val controller = remember { TextInputStateHolder() }
    // Keyed on nik, this effect reruns only when the value changes and pushes the new text into
    // the controller.
    LaunchedEffect(nik) {
        controller.updateText(nik)
    }
    // The field is display-only: the modifier calls focusable(false), the decoration sets
    // isEditable = false, and the text comes only from nik.
    FlameTextInput(
        modifier = Modifier
            .padding(top = FlameConfigState.getConfig().spacing.medium)
            .focusable(false)
            .imePadding()
            .semantics {
                // The test tag lets UI tests find this field by UnregisteredLoginTag.NikInputTag.
                testTag = UnregisteredLoginTag.NikInputTag.tag
            },
        data = TextFieldState(
            labelText = stringResource(id = ResourceIds.nikLabel),
            textValue = TextFieldValue(nik),
        ),
        accessibility = TextFieldAccessibility(true, true),
        decoration = TextInputDecoration(
            TextInputType.ChangeProgrammatically,
            isEditable = false,
            visualTransformation = X_2.None
        ),
        interaction = TextInputInteraction(textInputController = controller)
    )

}

@Composable
fun PassHelpLink(onClick: () -> Unit) {
    FlameActionLink(
        modifier = Modifier
            .padding(top = FlameConfigState.getConfig().spacing.medium)
            .fillMaxWidth()
            .focusable()
            .semantics {
                testTag = UnregisteredLoginTag.NikHelpTag.tag
            },
        data = ActionLinkDataBuilder().apply {
            text = stringResource(ResourceIds.passHelpLinkText).plainToAnnotatedString()
        }.build(),
        interaction = ActionLinkInteractionBuilder().apply {
            // For example, if the last accepted tap was at 10,000 ms, a tap at 10,300 gives 300
            // and is dropped. A tap at exactly 10,450 is also dropped because the check is
            // strictly greater. A tap at 10,451 is accepted.
            this.onClick = {
                // Ignore taps that come within 450 ms of the last accepted one
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - TimestampHolder.lastClickTime > 450L) {
                    // The time is stored before onClick runs, so the window is counted from this
                    // accepted tap.
                    TimestampHolder.lastClickTime = SystemClock.elapsedRealtime()
                    onClick()
                }
            }
        }.build()
    )
}
