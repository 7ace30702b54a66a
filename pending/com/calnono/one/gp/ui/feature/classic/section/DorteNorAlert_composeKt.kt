/*
 * Shows an info-style alert built from DorteNorAlertData by assembling its data, interaction and
 * accessibility parameters with builders and passing them to FlameAlert. The close action forwards
 * the data's action to onPrimaryAction. The link action clears focus, moves focus to the alert
 * text after a short delay, and reports the alert type to onSecondaryAction. One remembered
 * FocusRequester is shared between that delayed request and the accessibility parameters, so the
 * focus request targets the requester the alert receives for its text.
 */
package com.calnono.one.gp.ui.feature.classic.section

import H0.localizedString
import gp.model.AlertType
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import app.resources5.Strings
import accessibility.toAnnotatedString
import theme.FlameTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dortenor.DorteNorAlertData
import app.ui.wrapper.ResourceText

@Composable
fun DorteNorAlert(
    theme: FlameTheme,
    data: DorteNorAlertData,
    onPrimaryAction: (ValmeTorViewModel.AlertAction) -> Unit,
    onSecondaryAction: (AlertType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the same requester survives recomposition; the link action and the
    // accessibility parameters must hold the same instance.
    val textFocusRequester = remember { FocusRequester() }
    // This scope is tied to the composable, so a pending delayed focus request is cancelled if the
    // alert leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val paddingStart: Dp = theme.spacing.medium
    val paddingEnd: Dp = theme.spacing.medium
    val paddingTop: Dp = theme.spacing.medium

    // Only start, top and end get the medium spacing; no bottom padding is added.
    val alertModifier = modifier
        .fillMaxWidth()
        .padding(
            start = paddingStart,
            top = paddingTop,
            end = paddingEnd
        )

    val alertData = AlertDataBuilder()
        .setText(data.text.toAnnotatedString())
        .setLinkText(data.linkText.toAnnotatedString())
        .setLinkIcon(
            ActionLinkIconBuilder()
                .setIcon(ResourceText.Res(data.linkIcon))
                .setPosition(IconPosition.RIGHT)
                .build()
        )
        .build()

    // The decoration stays Info whatever data.type holds.
    val decoration = AlertDecoration.Info

    val interaction = AlertInteractionBuilder()
        .setCloseAction({
            onPrimaryAction(data.action)
        })
        .setLinkAction({
            focusManager.clearFocus()
            // Give the focus change time to settle before moving focus to the alert text
            coroutineScope.launch {
                delay(200)
                textFocusRequester.requestFocus()
            }
            // This runs right after the coroutine is launched, so the callback fires before the
            // 200 ms delay ends and focus moves.
            onSecondaryAction(data.type)
        })
        .build()

    // The content descriptions take the plain toString of the text and link text, not their
    // annotated forms.
    val accessibility = AlertAccessibilityBuilder()
        .setContentDescriptionText(data.text.toString())
        .setContentDescriptionCloseAction(localizedString(Strings.closeAlertDescription))
        .setContentDescriptionLinkAction(data.linkText.toString())
        .setTextFocusRequester(textFocusRequester)
        .build()

    FlameAlert(
        data = alertData,
        modifier = alertModifier,
        decoration = decoration,
        accessibilityParameters = accessibility,
        interactionParameters = interaction,
        testTag = data.testTag,
        theme = theme

    )
}
