/*
 * Renders the second-factor login screen as a padded, vertically scrolling column holding an
 * image, a title, a subtitle, a code input and, when asked, an auto-fill success alert. Every
 * resource and the code length come from the SFALoginConfig passed in. The screen keeps no state
 * of its own: typed characters leave through onValueChange and appear only once the caller passes
 * them back as inputValue, and errorText is handed to the same input. Each element carries a
 * SfaTag string so UI tests can find it.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import accessibility.plainToAnnotatedString
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInput
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputDecoration
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputData
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputInteraction
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputsAccessibility
import app.resources5.ResourceIds2

/**
 * showAutoFillAlert defaults to false, so callers that omit it get no alert and no extra spacer.
 * The caller's modifier comes before the screen's own padding and scroll, so any sizing it sets
 * wraps both.
 */
@Composable
fun SFALoginView(
    modifier: Modifier,
    inputValue: String,
    errorText: String,
    config: SFALoginConfig,
    showAutoFillAlert: Boolean = false,
    onValueChange: (String) -> Unit,
) {
    // Padding comes before verticalScroll, so the padding stays fixed around the scrolling area
    // rather than scrolling with the content.
    Column(
        modifier = modifier
            .padding(FlameConfigState.config.spacing.contentPadding())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            UnregisterLoginLogo(image = config.image)
            SFALoginTitle(text = stringResource(id = config.title))
            Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing.contentPadding()))
            SFALoginSubtitle(text = stringResource(id = config.subtitle))
            Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing.contentPadding()))
            SfaPinView(
                errorText = errorText,
                config = config,
                inputValue = inputValue,
                onValueChange = onValueChange,
            )
            if (showAutoFillAlert) {
                // The spacer sits inside the condition, so no gap is left below the input when the
                // alert is hidden.
                Spacer(modifier = Modifier.padding(top = FlameConfigState.config.spacing.contentPadding()))
                AutoFillSuccessAlert()
            }
            Spacer(modifier = Modifier.weight(1f))
        },
    )
}

@Composable
private fun SfaPinView(
    inputValue: String,
    config: SFALoginConfig,
    errorText: String,
    onValueChange: (String) -> Unit,
) {
    // mergeDescendants = false keeps the input's child nodes separate in the semantics tree while
    // still exposing the tag for tests.
    val modifier = Modifier.semantics(mergeDescendants = false) {
        testTag = SfaTag.Input.tag
    }
    // codeLength follows config.inputLength, so switching the config from SMS to HARDWARE_TOKEN
    // changes the expected code from 6 to 8 characters with no other change here.
    val data = FlameAuthenticationInputData(
        codeLength = config.inputLength,
        inputValue = inputValue,
        errorText = errorText,
    )
    // isCodeHidden = false shows the entered characters. The shown value is inputValue, so the caller
    // keeps the code and passes each change back in.
    FlameAuthenticationInput(
        accessibility = FlameAuthenticationInputsAccessibility(),
        data = data,
        decoration = FlameAuthenticationInputDecoration(isCodeHidden = false, isEnabled = true),
        interaction = FlameAuthenticationInputInteraction(onInputValueChanged = { onValueChange(it) }),
        modifier = modifier,
    )
}

@Composable
private fun UnregisterLoginLogo(@DrawableRes image: Int) {
    // contentDescription is null, so accessibility services treat the image as decorative and skip
    // it.
    Image(
        painter = painterResource(id = image),
        modifier = Modifier.padding(top = 26.dp)
            .semantics(mergeDescendants = false) {
                testTag = SfaTag.ImageTag.tag
            },
        contentDescription = null,
    )
}

@Composable
private fun SFALoginTitle(text: String) = Text(
    text = text,
    style = FlameConfigState.config.typography.titleStyle(true),
    textAlign = TextAlign.Center,
    modifier = Modifier.semantics(mergeDescendants = false) {
        testTag = SfaTag.TitleTag.tag
    },
)

@Composable
private fun SFALoginSubtitle(text: String) = Text(
    text = text,
    textAlign = TextAlign.Center,
    style = FlameConfigState.config.typography.subtitleStyle(true),
    modifier = Modifier.semantics(mergeDescendants = false) {
        testTag = SfaTag.SubtitleTag.tag
    },
)

@Composable
private fun AutoFillSuccessAlert() {
    // The message is read from resources during composition and turned into an annotated string
    // for the alert, which uses the Success decoration and a default accessibility object.
    FlameAlert(
        data = AlertDataBuilder().apply {
            setText(plainToAnnotatedString(text = stringResource(id = ResourceIds2.autoFillSuccessMessage)))
        }.build(),
        decoration = AlertDecoration.Success,
        accessibility = AlertAccessibilityBuilder().build(),
        testTag = SfaTag.SuccessAlert.tag,
    )
}
