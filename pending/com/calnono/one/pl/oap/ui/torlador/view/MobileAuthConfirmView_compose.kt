/*
 * Renders a screen where the user confirms an operation by typing a four-digit PIN or by choosing
 * biometrics, laid out in one scrollable, centred column. All data comes in read-only through
 * TorlaDorViewState: loading progress, remaining time, operation title, the current pin and a
 * biometrics flag. Every user action goes back out through the three callbacks, so the caller owns
 * the PIN and feeds it back in as state.pin. The PIN field works with a BringIntoViewRequester and
 * the software keyboard controller: gaining focus scrolls the field into view, while a complete
 * PIN or a button press hides the keyboard.
 */
package com.calnono.one.pl.oap.ui.torlador.view

import accessibility.elementTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bar.StepperBar
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInput
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputData
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputDecoration
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputInteraction
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputsAccessibility
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.res2.DrawableIds
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import kotlinx.coroutines.launch
import strings.StringIds
import app.oap.pin.TorlaDorViewState

/**
 * The opt-in is needed because WindowInsets.isImeVisible, read below, is an experimental layout
 * API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MobileAuthConfirmView(
    modifier: Modifier,
    state: TorlaDorViewState,
    showOperationInfo: Boolean,
    onPinChanged: (String) -> Unit,
    onIconClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // This scope is tied to the composition, so bringIntoView coroutines launched on focus are
    // cancelled when the view leaves it.
    val scope = rememberCoroutineScope()
    // remember keeps one requester across recompositions, so it stays the same instance that the
    // PIN field's modifier is attached to.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This can be null when no controller is provided, which is why every hide() call uses a safe
    // call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val config = FlameConfigState.config
    // Reading this during composition makes the view recompose when the keyboard shows or hides,
    // which toggles the extra bottom spacer.
    val isImeVisible = WindowInsets.isImeVisible

    // 1. Layout Principal
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(config.colors.background)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(StringIds.confirmOrderTitle),
            modifier = Modifier
                .padding(top = 24.dp)
                .elementTag(TorlaDorElement.ConfirmOrderTitle.id),
            textAlign = TextAlign.Center,
            style = config.typography.headline(true)
        )
        StepperBar(
            modifier = Modifier
                .padding(top = 16.dp)
                .elementTag(TorlaDorElement.ProgressBar2.id),
            progress = state.loading,
            backgroundColor = config.colors.track,
            progressColor = config.colors.primary
        )
        // The label and value strings are loaded separately and joined with no separator, so any
        // spacing must come from the strings themselves; state.remainingTime is inserted into the
        // value through a StringReplacement.
        Text(
            text = StringLoader.getString(StringIds.timeLeftLabel) + StringLoader.getString(
                StringIds.timeLeftValue,
                arrayOf(StringReplacement.value().setValue(state.remainingTime))
            ),
            modifier = Modifier
                .padding(top = 8.dp)
                .elementTag(TorlaDorElement.TimeLeftTitle.id),
            textAlign = TextAlign.Center,
            style = config.typography.body(true)
        )

        // The frame appears only when the caller asks for it, with the localized label as its
        // heading and the state's operation title as its body.
        if (showOperationInfo) RoundedFrameWithContent(
            StringLoader.getString(StringIds.operationToConfirm).toString(),
            state.operationTitle
        )
        Text(
            text = StringLoader.getString(StringIds.enterPin),
            modifier = Modifier
                .padding(top = 64.dp)
                .elementTag(TorlaDorElement.EnterPinTitle.id),
            style = config.typography.subtitle(true)
        )
        // The four position labels are resolved here, outside the lambda, so positionLabel only
        // chooses among strings that are already loaded.
        val position1 = StringLoader.getString(StringIds.pinPosition1).toString()
        val position2 = StringLoader.getString(StringIds.pinPosition2).toString()
        val position3 = StringLoader.getString(StringIds.pinPosition3).toString()
        val position4 = StringLoader.getString(StringIds.pinPosition4).toString()
        // codeLength 4 must agree with the length check in onInputValueChanged and with the four
        // labels in getPositionLabel, so changing one means changing all three.
        FlameAuthenticationInput(
            modifier = Modifier
                .padding(top = 4.dp)
                .bringIntoViewRequester(bringIntoViewRequester)
                .elementTag(TorlaDorElement.PinInput.id),
            accessibility = FlameAuthenticationInputsAccessibility(
                isShowCodeButtonEnabled = true,
                isTapToRetypeEnabled = true,
                positionVerbosity = "",
                positionLabel = { getPositionLabel(position1, position2, position3, position4, it) }
            ),
            data = FlameAuthenticationInputData(
                codeLength = 4,
                inputValue = state.pin,
                errorText = StringLoader.getString(StringIds.pinError).toString(),
                showCodeText = StringLoader.getString(StringIds.showPin).toString()
            ),
            decoration = FlameAuthenticationInputDecoration(autoFocus = false),
            interaction = FlameAuthenticationInputInteraction(
                onInputValueChanged = { value ->
                    onPinChanged(value)
                    // The keyboard is hidden once the whole PIN has been typed
                    if (value.length == 4) {
                        // Example: typing the fourth digit reports "1234" to onPinChanged first,
                        // then its length of 4 hides the keyboard; a value of length 3 leaves the
                        // keyboard open.
                        keyboardController?.hide()
                    }
                },
                onFocusChanged = {
                    if (it) {
                        // bringIntoView suspends, so it runs in the composition scope, and it is
                        // triggered only when focus is gained, never when it is lost.
                        scope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
            )
        )

        // The prompt text and the icon button are shown together, and only when biometrics are
        // available.
        if (state.biometricsAvailable) {
            val biometricButtonText = StringLoader.getString(StringIds.useBiometrics)
            Text(
                text = biometricButtonText,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .elementTag(TorlaDorElement.UseBiometricTitle.id),
                color = config.colors.primary,
                style = config.typography.caption(true)
            )
            // The caller's callback runs before the keyboard is hidden.
            IconButton(
                onClick = {
                    onIconClick()
                    keyboardController?.hide()
                },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .elementTag(TorlaDorElement.BiometricImageButton.id)
            ) {
                // The Image's own description is null, and the semantics modifier then sets it to
                // the prompt text, so screen readers announce the same words shown above the icon.
                Image(
                    painter = painterResource(id = DrawableIds.biometricIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(57.dp)
                        .semantics { contentDescription = biometricButtonText.toString() }
                )
            }
        }

        // Takes the remaining height so the button stays at the bottom, keeping a minimum gap
        Spacer(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 36.dp)
        )

        // While the keyboard is up, this adds 16 dp above the bottom button, on top of the
        // weighted spacer's 36 dp minimum.
        if (isImeVisible) {
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The click runs the caller's callback and then hides the keyboard, in the same order as
        // the biometric button.
        FlamePelmeTor(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .elementTag(TorlaDorElement.CancelButton.id),
            data = PelmeTorData(
                title = StringLoader.getString(StringIds.cancel).toString(),
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
                type = PelmeTorType.Secondary
            ),
            interaction = PelmeTorInteraction(onClick = {
                onConfirmClick()
                keyboardController?.hide()
            })
        )
    }
}

/**
 * Draws a bordered card with a bold heading above smaller body text, left-aligned, and tags each
 * text for element lookup.
 */
@Composable
fun RoundedFrameWithContent(
    firstText: String,
    secondText: String
) {
    val config = FlameConfigState.config
    // The border and the Surface shape use the same 8 dp corner radius, so the outline follows the
    // clipped corners.
    Surface(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .border(1.dp, config.colors.border, RoundedCornerShape(8.dp)),
        shape = RoundedCornerShape(8.dp),
        color = config.colors.background
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = firstText,
                modifier = Modifier.elementTag(TorlaDorElement.OperationToConfirmTitle.id),
                style = config.typography.labelBold(true).copy(color = config.colors.emphasisText)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = secondText,
                modifier = Modifier.elementTag(TorlaDorElement.OperationToConfirmSubtitle.id),
                style = config.typography.bodySmall(true)
            )
        }
    }
}

/**
 * Maps a position index to one of the four labels: 1 returns the first label and 4 the fourth, so
 * indexes count from 1, while values such as 0 or 5 fall through to the else branch.
 */
private fun getPositionLabel(
    position1Label: String,
    position2Label: String,
    position3Label: String,
    position4Label: String,
    index: Int
): String = when (index) {
    1 -> position1Label
    2 -> position2Label
    3 -> position3Label
    4 -> position4Label
    else -> ""
}
