/*
 * Builds a scrollable voice-bot screen from a ViewState. It shows a logo, a title, a subtitle
 * picked by the state, an optional IVR code, a call-to-me button, an optional call-in-progress
 * warning, a code input with its validation message, and an advisor contact alert. The composables
 * keep no state of their own: they read the ViewState and pass every user action out through the
 * three callbacks. Private helpers build the validation text, the contact alert, the button and
 * the test tags.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import gartavo.CodeView
import gartavo.GartaVoCommonLogo
import gartavo.GartaVoLabel
import app.gartavo.GartaVoSubtitle
import app.gartavo.GartaVoTag
import app.gartavo.GartaVoTitle
import app.ui.drawables.DrawableIds
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import res.stringResource
import app.resources5.ResourceIds2

/**
 * Redraws whenever a new ViewState arrives. The code field shows state.codeValue, so typed
 * characters appear only after the caller sends back a state that holds them.
 */
@Composable
fun GartaVoVoiceBotView(
    modifier: Modifier,
    state: GartaVoVoiceBotViewModel.ViewState,
    onCallToMeClick: () -> Unit,
    onContactAdvisorClick: () -> Unit,
    onCodeValueChange: (String) -> Unit,
) {
    // The column scrolls, so on small screens the lower alerts and the code field stay reachable.
    Column(
        modifier = modifier
            .padding(FlameConfigState.config.spacing.standard)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GartaVoCommonLogo(logo = DrawableIds.voiceBotLogo)

        GartaVoTitle(
            stringResource(ResourceIds2.voiceBotTitle),
        )

        Spacer(Modifier.padding(top = FlameConfigState.config.spacing.standard))

        GartaVoSubtitle(
            stringResource(
                when {
                    // Uses the simple subtitle when showIvrSimpleVersion is true and the default
                    // subtitle in every other case.
                    state.showIvrSimpleVersion -> ResourceIds2.voiceBotSubtitleSimple
                    else -> ResourceIds2.voiceBotSubtitle
                },
            ),
        )

        // The IVR code text and the spacer above it are drawn only when ivrInputEnabled is true,
        // so nothing extra takes space otherwise.
        if (state.ivrInputEnabled) {
            Spacer(Modifier.padding(top = FlameConfigState.config.spacing.standard))

            Text(
                text = state.ivrInputCode,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // mergeDescendants = false keeps the code text as its own semantics node, so
                    // UI tests can find it by its own tag.
                    setVoiceBotSemantics()
                },
                textAlign = TextAlign.Center,
                style = FlameConfigState.config.typography.textStyle(true),
            )
        }

        Spacer(Modifier.padding(top = FlameConfigState.config.spacing.standard))

        // CallToMeButton also adds standard padding on every side of this modifier, so the
        // horizontal inset becomes twice the standard spacing.
        CallToMeButton(
            modifier = Modifier
                .padding(horizontal = FlameConfigState.config.spacing.standard),
            onClick = {
                onCallToMeClick()
            },
        )

        // The warning alert appears only while showCallInProgressWarning is true, directly below
        // the call button.
        if (state.showCallInProgressWarning) {
            Spacer(Modifier.padding(top = FlameConfigState.config.spacing.standard))

            FlameAlert(
                data = AlertDataBuilder()
                    .apply {
                        title = stringResource(ResourceIds2.callInProgressTitle).plainToAnnotatedString()
                        text = stringResource(ResourceIds2.callInProgressText).plainToAnnotatedString()
                    }.build(),
                decoration = AlertDecoration.Warning,
                accessibility = AlertAccessibilityBuilder().build(),
                testTag = VoiceBotAlert.CallInProgressAlert.tag,
            )
        }

        Spacer(Modifier.padding(top = FlameConfigState.config.spacing.standard))

        GartaVoLabel(
            stringResource(ResourceIds2.codeLabel),
        )

        Spacer(Modifier.padding(top = FlameConfigState.config.spacing.compact))

        // length = 4 sets the expected code length. A null error message means no error is shown,
        // which createValidationMessage returns for VALID.
        CodeView(
            value = state.codeValue,
            errorMessage = state.validationError.createValidationMessage(),
            length = 4,
            onValueChange = {
                onCodeValueChange(it)
            },
        )

        Spacer(Modifier.padding(top = FlameConfigState.config.spacing.standard))

        ContactWithZensaBexInformationView {
            onContactAdvisorClick()
        }

        Spacer(Modifier.weight(1f))
    }
}

/**
 * Both CODE_BLANK and CODE_TOO_SHORT map to the same error string. The when has no else branch, so
 * adding a new CodeValidationState constant stops compilation until it gets a mapping here.
 */
@Composable
private fun CodeValidationState.createValidationMessage() =
    when (this) {
        CodeValidationState.CODE_BLANK,
        CodeValidationState.CODE_TOO_SHORT,
        -> stringResource(ResourceIds2.codeValidationError)
        CodeValidationState.VALID -> null
    }

/**
 * Info alert whose link tap calls onClick. The link's content description reuses the link text, so
 * screen readers read the same words that are shown.
 */
@Composable
private fun ContactWithZensaBexInformationView(onClick: () -> Unit) {
    FlameAlert(
        data = AlertDataBuilder().apply {
            title = stringResource(ResourceIds2.zensaBexTitle).plainToAnnotatedString()
            text = stringResource(ResourceIds2.zensaBexText).plainToAnnotatedString()
            linkText = stringResource(ResourceIds2.zensaBexLink).plainToAnnotatedString()
        }.build(),
        decoration = AlertDecoration.Info,
        interaction = AlertInteractionBuilder().apply {
            onClickLink = {
                onClick()
            }
        }.build(),
        accessibility = AlertAccessibilityBuilder().apply {
            contentDescriptionLink =
                stringResource(ResourceIds2.zensaBexLink)
        }.build(),
        testTag = VoiceBotAlert.ContactWithZensaBexAlert.tag,
    )
}

@Composable
private fun CallToMeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The controller can be null when no software keyboard controller is available, which is why
    // hide() is called through a safe call.
    val temp = LocalSoftwareKeyboardController.current
    FlamePelmeTor(
        modifier = modifier
            .padding(FlameConfigState.config.spacing.standard)
            .semantics(mergeDescendants = false) {
                setCallToMeSemantics()
            },
        data = PelmeTorData(title = stringResource(ResourceIds2.callToMeButtonTitle)),
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(true),
            type = PelmeTorType.Secondary,
        ),
        interaction = PelmeTorInteraction(onClick = {
            // Close the keyboard before starting the call
            temp?.hide()
            onClick()
        }),
    )
}

/**
 * UI tests locate the call-to-me button by GartaVoTag.NextButtonTag.
 */
private fun SemanticsPropertyReceiver.setCallToMeSemantics() = testTag(
    GartaVoTag.NextButtonTag.tag,
)

/**
 * Tags the IVR code text with VoiceBotAlert.IvrCode so UI tests can locate it, the same way
 * setCallToMeSemantics tags the button.
 */
private fun SemanticsPropertyReceiver.setVoiceBotSemantics() = testTag(
    VoiceBotAlert.IvrCode.tag,
)
