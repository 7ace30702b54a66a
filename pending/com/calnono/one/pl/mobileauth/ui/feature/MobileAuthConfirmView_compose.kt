/*
 * Renders a scrollable screen for confirming a mobile-auth operation. It shows a title, an expiry
 * progress bar with countdown text, an optional hint card, a four-digit PIN input, an optional
 * biometric button and a confirm button. The view keeps no input state of its own: it reads
 * everything from MobileAuthConfirmViewState and reports PIN edits, biometric taps and confirm
 * taps through callbacks. The keyboard is hidden once four characters are entered or either action
 * is tapped. Focusing the PIN input scrolls it into view through a requester that is shared by the
 * input's modifier and its focus handler.
 */
package com.calnono.one.pl.mobileauth.ui.feature

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.Card
import androidx.compose.material.IconButton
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
import androidx.compose.ui.unit.Dp
import accessibility.tag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bar.StepperBarContent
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
import app.mobileauth.confirm.MobileAuthConfirmViewState
import resources.ResourceIds
import com.calnono.one.pl.mobileauth.ui.feature.MobileAuthViewTag

/**
 * The PIN input is given state.pin as its value, so onCodeChanged must lead to a new state
 * carrying the edited pin for typed digits to be reflected. showHint alone decides whether the
 * hint card with state.operationTitle appears.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun MobileAuthConfirmView(
    modifier: Modifier,
    state: MobileAuthConfirmViewState,
    showHint: Boolean,
    onCodeChanged: (String) -> Unit,
    onBiometricClick: () -> Unit,
    onConfirm: () -> Unit
) {
    // Serves both as the input's codeLength and as the length at which onInput hides the keyboard,
    // so both stay in step; the accessibility labels below cover only indices 1 to 4.
    val fourDigitCodeLength = 4

    // Remembered so the same requester survives recomposition; it is attached to the PIN input's
    // modifier and triggered from that input's focus callback.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // bringIntoView is a suspend function, so it needs a scope tied to this composition;
    // coroutines launched here are cancelled when the view leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Read on every composition; while the keyboard is shown, an extra 16 dp spacer sits above the
    // confirm button.
    val isImeVisible = WindowInsets.isImeVisible
    // Can be null when no software keyboard controller is available, which is why every hide()
    // call uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // verticalScroll lets the content move when it is taller than the viewport, for example while
    // the keyboard covers part of the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FlameConfigState.config.colors.background)
            .padding(Dp(16f))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.confirmOrderTitle),
            style = FlameConfigState.config.typography.title.invoke(true),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = Dp(24f))
                .tag(MobileAuthViewTag.ConfirmOrderTitle.tag)
        )
        // Progress is passed straight from state.secondsToExpireProgress, so the bar redraws
        // whenever the state emits a new value.
        StepperBarContent(
            modifier = Modifier
                .padding(top = Dp(16f))
                .tag(MobileAuthViewTag.OperationToConfirmSubtitle.tag),
            progress = state.secondsToExpireProgress,
            trackColor = FlameConfigState.config.colors.track,
            progressColor = FlameConfigState.config.colors.primary
        )
        // The label and value strings are concatenated; the value resource has
        // state.formattedTimeToExpire substituted through a StringReplacement.
        Text(
            text = StringLoader.getString(ResourceIds.timeLeftLabel) + StringLoader.getString(ResourceIds.timeLeftValue,
                arrayOf(StringReplacement.value().setValue(state.formattedTimeToExpire)))
            ,
            style = FlameConfigState.config.typography.timeLeft.invoke(true),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = Dp(8f))
                .tag(MobileAuthViewTag.TimeLeftTitle.tag)
        )

        // The card title comes from a resource, and its subtitle is the operation title taken from
        // state.
        if (showHint) {
            RoundedFrameWithContent(
                StringLoader.getString(ResourceIds.operationHintTitle).toString(), state.operationTitle
            )
        }

        Text(
            text = StringLoader.getString(ResourceIds.enterPinTitle),
            style = FlameConfigState.config.typography.enterPin.invoke(true),
            modifier = Modifier
                .padding(top = Dp(64f))
                .tag(MobileAuthViewTag.EnterPinTitle.tag)
        )

        // Cache string corresponding to all digit pin characters
        val dPin = StringLoader.getString(ResourceIds.pinDigit1Description).toString()
        val dPin2 = StringLoader.getString(ResourceIds.pinDigit2Description).toString()
        val dPin3 = StringLoader.getString(ResourceIds.pinDigit3Description).toString()
        val dPin4 = StringLoader.getString(ResourceIds.pinDigit4Description).toString()

        // The input shows fourDigitCodeLength cells, takes its value from state.pin, and reads
        // show/hide code labels from resources.
        FlameAuthenticationInput(
            modifier = Modifier
                .padding(top = Dp(4f))
                .bringIntoViewRequester(bringIntoViewRequester)
                .tag(MobileAuthViewTag.PinInput.tag),
            accessibility = FlameAuthenticationInputsAccessibility(
                true,
                true,
                codesInputTitle = "",
                codesInputAccessibility = { index ->
                    when (index) {
                        // Indices 1 to 4 map to the four cached labels; any other index, including
                        // 0, gets an empty description.
                        1 -> dPin
                        2 -> dPin2
                        3 -> dPin3
                        4 -> dPin4
                        else -> ""
                    }
                }
            ),
            dataInput = FlameAuthenticationInputData(
                codeLength = fourDigitCodeLength,
                inputValue = state.pin,
                showCodeText = StringLoader.getString(ResourceIds.showCode).toString(),
                hideCodeText = StringLoader.getString(ResourceIds.hideCode).toString()
            ),
            decorationInput = FlameAuthenticationInputDecoration(isError = false),
            interaction = FlameAuthenticationInputInteraction(
                onInput = {
                    onCodeChanged(it)
                    if (it.length == fourDigitCodeLength) {
                        // Runs after onCodeChanged has been called. For example, "123" leaves the
                        // keyboard open and "1234" hides it; deleting back to three characters
                        // does not reopen it.
                        keyboardController?.hide()
                    }
                },
                onFocusInput = { focused ->
                    if (focused) {
                        // Scroll to this composable automatically on focus
                        coroutineScope.launch {
                            // Runs only when focus is gained, not when it is lost, and scrolls the
                            // column so the input is not left under the keyboard.
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
            )
        )

        // The label and the biometric button are both composed only while biometrics are reported
        // as available.
        if (state.isBiometricsAvailable) {
            // The same string serves as the visible label and, through the semantics block below,
            // as the image's accessibility description.
            val contentDescription = StringLoader.getString(ResourceIds.useBiometric)
            Text(
                text = contentDescription,
                modifier = Modifier
                    .padding(top = Dp(24f))
                    .tag(MobileAuthViewTag.UseBiometricTitle.tag),
                color = FlameConfigState.config.colors.primary,
                style = FlameConfigState.config.typography.label.invoke(true)
            )
            // Calls onBiometricClick first and then hides the keyboard, matching the order used by
            // the confirm button.
            IconButton(
                onClick = {
                    onBiometricClick()
                    keyboardController?.hide()
                },
                modifier = Modifier
                    .padding(top = Dp(16f))
                    .tag(MobileAuthViewTag.BiometricImageButton.tag)
            ) {
                // contentDescription is null here because the semantics modifier supplies the
                // description instead.
                Image(
                    painter = painterResource(id = DrawableIds.biometric),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dp(57f))
                        .semantics { this.contentDescription = contentDescription.toString() }
                )
            }
        }

        // weight(1f) takes the free space to push the confirm button towards the bottom, and
        // heightIn keeps a gap of at least 36 dp when there is little room.
        Spacer(Modifier.weight(1f).heightIn(min = Dp(36f)))

        if (isImeVisible) {
            Spacer(Modifier.height(Dp(16f)))
        }

        // This view does not check the PIN length before calling onConfirm; tapping calls
        // onConfirm and then hides the keyboard.
        FlamePelmeTor(
            modifier = Modifier
                .padding(vertical = Dp(4f))
                .tag(MobileAuthViewTag.OperationToConfirmTitle.tag),
            data = PelmeTorData(StringLoader.getString(ResourceIds.confirmButton).toString()),
            decoration = ButtonDecoration(
                buttonSize = ButtonLayout.Large(true),
                buttonType = PelmeTorType.Secondary
            ),
            interaction = PelmeTorInteraction(
                onAction = {
                    onConfirm()
                    keyboardController?.hide()
                }
            )
        )
    }
}

/**
 * Draws the hint card: a bold title and a body subtitle, inside a bordered card with 16 dp inner
 * padding.
 */
@Composable
fun RoundedFrameWithContent(
    title: String,
    subtitle: String
) {
    // The same 8 dp radius is used for the card shape and its border, so the 1 dp outline follows
    // the card's rounded corners.
    val cornerRadius = RoundedCornerShape(Dp(8f))

    Card(
        modifier = Modifier
            .padding(top = Dp(16f))
            .fillMaxWidth()
            .border(Dp(1f), FlameConfigState.config.colors.border, RoundedCornerShape(Dp(8f))),
        shape = cornerRadius,
        backgroundColor = FlameConfigState.config.colors.background
    ) {
        Column(
            modifier = Modifier.padding(Dp(16f))
        ) {
            // The headline style is copied with the titleText colour, so the title colour
            // overrides the style's own.
            Text(
                text = title,
                modifier = Modifier.tag(MobileAuthViewTag.HintTitle.tag),
                style = FlameConfigState.config.typography.headline.invoke(true)
                    .copy(color = FlameConfigState.config.colors.titleText)
            )
            // Fixed 8 dp gap between the title and the subtitle.
            Spacer(Modifier.height(Dp(8f)))
            Text(
                text = subtitle,
                modifier = Modifier.tag(MobileAuthViewTag.HintSubtitle.tag),
                style = FlameConfigState.config.typography.body.invoke(true)
            )
        }
    }
}
