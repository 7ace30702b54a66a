/*
 * Builds the body of the SFA code-entry screen as a vertically scrolling, horizontally centred
 * column with a logo, title, subtitle, label and a code input. The title and label are resolved
 * from the model's resources, while the subtitle, hint and error text arrive from the caller as
 * ready strings. Each change of the code goes straight to the caller's onCodeChanged. An autofill
 * success alert appears below the input only when showAutoFillSuccess is true.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.gartavo.CodeView
import app.gartavo.GartaVoCommonLogo
import app.gartavo.GartaVoLabel
import app.gartavo.GartaVoSubtitle
import app.gartavo.GartaVoTitle
import app.resources5.ResourceIds2
import app.strings.StringResolver
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.pl.gartavo.ui.features.voicebot.VoiceBotAlert

@Composable
fun GartaVoSfaBodyView(
    modifier: Modifier = Modifier,
    model: SfaTrustedConfigModel,
    subtitle: String,
    hint: String,
    errorMessage: String,
    showAutoFillSuccess: Boolean = false,
    onCodeChanged: (String) -> Unit,
) {
    // Padding comes before verticalScroll in the modifier chain, so the padding stays outside the
    // scrolled area and the content scrolls inside the padded bounds.
    Column(
        modifier = modifier
            .padding(FlameConfigState.config.spacing().medium)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GartaVoCommonLogo(image = model.image)
        GartaVoTitle(StringResolver.resolve(model.title))
        Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing().medium))
        GartaVoSubtitle(subtitle)
        Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing().medium))
        GartaVoLabel(StringResolver.resolve(model.label))
        Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing().small))
        // The input length is set by model.inputLength, so the config model decides how many
        // characters the code holds.
        CodeView(
            hint = hint,
            errorMessage = errorMessage,
            codeLength = model.inputLength,
            onCodeChanged = onCodeChanged
        )
        // The alert and its leading spacer are emitted together, so when showAutoFillSuccess is
        // false no extra gap appears below the input.
        if (showAutoFillSuccess) {
            Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing().medium))
            AutoFillSuccessAlert()
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Success-decorated alert with the localized autofill text, tagged with the VoiceBotAlert autofill
 * test tag.
 */
@Composable
private fun AutoFillSuccessAlert() = FlameAlert(
    data = AlertDataBuilder().setText(plainToAnnotatedString(StringResolver.resolve(ResourceIds2.autoFillSuccessText))).build(),
    decoration = AlertDecoration.Success,
    accessibilityData = AlertAccessibilityBuilder().build(),
    testTag = VoiceBotAlert.AutofillAlert.tag,
)
