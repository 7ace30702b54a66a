/*
 * Builds a signature screen in Jetpack Compose from a SignatureUiState and hands user actions back
 * through callbacks, keeping no state of its own beyond one remembered lambda.
 * OneOperativeSignatureStepViewCompose lays out four parts top to bottom: header, code input,
 * action link and bottom button. Typed characters reach the caller through onCodeChanged, and the
 * caller is expected to return them in state.inputData. The entry point decides from that state
 * whether the button uses its enabled colors, and the button and link clicks go straight to
 * onSigningAction and onActionLinkClick.
 */
package signature.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import ui.resources2.DrawableIds
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.code.AuthenticationInputTypeEnum
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInput
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputData
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputDecoration
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputInteraction
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputsAccessibility
import com.calnono.one.dalvonia.steps.signature.SignatureUiState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import iconsets.VectorIconSets
import app.ui.wrapper.FlameImage
import accessibility.tag
import theme.FlameTheme
import vectoricons.buttonIcon

/**
 * Pantalla de firma.
 */
@Composable
public fun OneOperativeSignatureStepViewCompose(
    onActionLinkClick: () -> Unit,
    onSigningAction: () -> Unit,
    onCodeChanged: (String) -> Unit,
    state: SignatureUiState,
    theme: FlameTheme,
) {
    // Medium spacing is used for the start, end and bottom padding; the top uses the smaller step
    // so the header sits closer to the edge.
    val spacing = theme.spacing.medium
    // Null when the state has no signatureScaModel or no positions, which keeps the button in its
    // non-enabled colors unless showOperationButton is set.
    val inputsLength = state.signatureScaModel?.positions?.size
    // The button counts as enabled once the typed code is at least as long as the number of
    // requested positions, for example 3 characters against 3 positions; 2 against 3 stays
    // disabled.
    val isButtonEnabled = inputsLength != null && state.inputData.length >= inputsLength
    // Children are stacked in a fixed order, and the bottom button receives the OR of the length
    // check and state.showOperationButton, so either condition alone gives it the enabled colors.
    Column(
        modifier =
            Modifier
                .background(color = theme.decisionColors.background())
                .fillMaxWidth()
                .padding(
                    start = spacing,
                    top = theme.spacing.small,
                    end = spacing,
                    bottom = spacing,
                ),
    ) {
        // Header that includes the main title and the subtitle of the screen.
        SignatureHeaderCompose(
            state = state,
            theme = theme,
        )
        // Custom component with inputs
        SignatureAuthenticationCompose(
            state = state,
            onCodeChanged = onCodeChanged,
            theme = theme,
        )
        // Action link shown below the inputs
        SignatureActionLinkCompose(
            onActionLinkClick = onActionLinkClick,
            theme = theme,
        )
        // Bottom button that marks the end of the flow
        SignatureBottomCompose(
            isButtonEnabled || state.showOperationButton,
            onSigningAction,
            theme,
        )
    }
}

/**
 * Select a method of sign verification
 *
 * @param onActionLinkClick A fun lambda that is executed when action link component is clicked.
 * @param theme current theme from [FlameTheme]
 */
@Composable
public fun SignatureActionLinkCompose(
    onActionLinkClick: () -> Unit,
    theme: FlameTheme,
) {
    // Full width plus horizontal centering keeps the link in the middle of the screen whatever the
    // text length.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same string resource supplies both the visible text and the content description, so
        // screen readers announce exactly what is shown.
        FlameActionLink(
            data =
                ActionLinkDataBuilder()
                    .setText(text = StringLoader.getString(ResourceIds.actionLinkText))
                    .build(),
            interaction =
                ActionLinkInteractionBuilder()
                    .setOnClick(onActionLinkClick)
                    .build(),
            decoration =
                ActionLinkDecorationBuilder()
                    .setType(colorType = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                    .setTextAlign(textAlign = TextAlign.Center)
                    .build(),
            accessibility =
                ActionLinkAccessibilityBuilder()
                    .setImportantForAccessibility(isImportant = true)
                    .setContentDescription(
                        contentDescription = StringLoader.getString(ResourceIds.actionLinkText).toString(),
                    ).setFontScaling(scaling = true)
                    .build(),
            theme = theme,
            testTag = "flameActionLink_remember",
        )
    }
}

/**
 * Code input used to sign the operation.
 *
 * @param state current signature UI state
 * @param onCodeChanged A fun lambda that is executed when text field is changed.
 * @param theme current theme from [FlameTheme]
 */
@Composable
public fun SignatureAuthenticationCompose(
    state: SignatureUiState,
    onCodeChanged: (String) -> Unit,
    theme: FlameTheme,
) {
    // The title is read once per composition and reused as the prefix of every per-position
    // accessibility label.
    val title: String = StringLoader.getString(ResourceIds.authenticationTitle).text
    // Content is centered horizontally so the input row lines up with the header and the link.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The lambda is remembered with the title as its key, so the input receives the same
        // function instance across recompositions until the title changes; for index 2 it yields
        // the title followed by a space and 2.
        val positionText =
           remember (key1 = title) {
               { index: Int -> "$title $index" }
           }
        // Input component
        FlameAuthenticationInput(
            modifier = Modifier,
            accessibility =
                FlameAuthenticationInputsAccessibility(
                    importantForAccessibility = true,
                    fontScaling = true,
                    contentDescription = "",
                    positionContentDescription = positionText,
                    showLinkContentDescription =
                        StringLoader.getString(ResourceIds.showLinkDescription).text,
                    hideLinkContentDescription =
                        StringLoader.getString(ResourceIds.hideLinkDescription).text,
                ),
            data =
                FlameAuthenticationInputData(
                    codeLength = state.signatureScaModel?.length ?: 0,
                    inputValue = state.inputData,
                    showCodeText = StringLoader.getString(ResourceIds.showCodeText).toString(),
                    hideCodeText = StringLoader.getString(ResourceIds.hideCodeText).toString(),
                    lockedCodeList = state.lockedCodeList,
                ),
            interaction =
                FlameAuthenticationInputInteraction(
                    onInputValueChanged = onCodeChanged,
                ),
            decoration =
                FlameAuthenticationInputDecoration(
                    type = AuthenticationInputTypeEnum.ALPHANUMERIC,
                    isCodeHideable = true,
                ),
            theme = theme,
            testTag = "authenticationInputs",
        )
        // Large spacing separates the input from the action link below it.
        Spacer(modifier = Modifier.height(theme.spacing.large))
    }
}

/**
 * Bottom button that marks the end of the flow.
 *
 * @param isButtonEnabled Whether the button is shown with its enabled colors.
 * @param onSigningAction A fun lambda that is executed when button is clicked.
 * @param theme current theme from [FlameTheme]
 */
@Composable
public fun SignatureBottomCompose(
    isButtonEnabled: Boolean,
    onSigningAction: () -> Unit,
    theme: FlameTheme,
) {
    // This Column gets no size modifier, so the weighted spacer below can only share whatever
    // height this Column is given.
    Column(
        modifier =
            Modifier,
    ) {
        // The medium height gives a minimum gap, and the weight lets the spacer take leftover
        // vertical space in this Column, placing the button row beneath it.
        Spacer(
            modifier =
                Modifier
                    .height(theme.spacing.medium)
                    .weight(weight = 1f),
        )
        // The row fills the width so the fullWidth button spans the screen.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
        ) {
            // isEnabled is fixed to true, so isButtonEnabled only switches between SecondaryColors
            // and PrimaryColors, and a click always calls onSigningAction whatever the typed
            // length.
            PelmeTor(
                colors = if (isButtonEnabled) ButtonColors.SecondaryColors else ButtonColors.PrimaryColors,
                buttonSize =
                    ButtonSize.Medium(
                        rightIcon = FlameImage.Vector(VectorIconSets.defaultSet.buttonIcon),
                        fullWidth = true,
                    ),
                buttonText = StringLoader.getString(ResourceIds.continueButtonLabel),
                isEnabled = true,
                contentDescription = StringLoader.getString(ResourceIds.continueButtonLabel).text,
                buttonLabel = "signing_button_singningContinue",
                onClick = { onSigningAction() },
            )
        }
    }
}

/**
 * Header that includes the main title and the subtitle of the screen.
 *
 * @param state current signature UI state
 * @param theme current theme from [FlameTheme]
 */
@Composable
public fun SignatureHeaderCompose(
    state: SignatureUiState,
    theme: FlameTheme,
) {
    // The header stacks an icon, a title and an optional subtitle, each separated by an
    // extra-small spacer.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Extra-small spacers above and below each element give even vertical rhythm throughout
        // the header.
        Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
        // The icon is decorative: its content description is null, so accessibility services skip
        // it.
        Icon(
            painter = FlameImage.Drawable(DrawableIds.securityCloseIcon).toPainter(),
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(size = 32.dp)
                    .tag("icon_security_close"),
            contentDescription = null,
        )
        // Separates the icon from the title.
        Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
        // The title is hidden from accessibility through its semantics, so it is shown but not
        // announced.
        Text(
            text = StringLoader.getString(ResourceIds.signingTitle),
            modifier =
                Modifier
                    .semantics { hideFromAccessibility() }
                    .align(Alignment.CenterHorizontally)
                    .tag("signing_text_key"),
            style =
                theme.decisionTypography.titleTextStyle(
                    true,
                ),
        )
        // Placed before the optional subtitle, so the gap stays even when no subtitle is shown.
        Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
        // When positionsText is null no subtitle is drawn, but the spacers around it remain, so
        // the vertical spacing is unchanged.
        state.positionsText?.let {
            // The subtitle is center-aligned both as a block and line by line, so wrapped text
            // stays centered.
            Text(
                text = it,
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .tag("signing_text_insertNumbers"),
                textAlign = TextAlign.Center,
                style =
                    theme.decisionTypography.bodyTextStyle(
                        true,
                    ),
            )
        }
        // Closing gap between the header and the code input that follows.
        Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
    }
}
