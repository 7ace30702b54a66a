/*
 * Builds the onboarding login screen as one centered, vertically scrollable column. It shows a
 * logo, a greeting text supplied by the caller, and two prompts that are each followed by a
 * full-width button. The screen holds no state of its own and reports the two button presses only
 * through onPrimaryClick and onSecondaryClick, so the host decides what each press does. Each
 * element carries a test tag from OnboardingTag so UI tests can find it.
 */
package com.calnono.one.pl.login.ui.features.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingTag.AccountExistTag
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingTag.ActivateButtonTag
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingTag.CreateAccountTag
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingTag.GreetingTag
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingTag.LogoTag
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingTag.OpenAccountButtonTag
import app.activity.result.DrawableIds
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import strings.StringId

@Composable
fun OnboardingLoginFragmentView(
    modifier: Modifier,
    title: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Modifier order matters here: the background is applied before the padding, so the color
    // fills the padded edge too. The padding is applied before verticalScroll, so the 16dp inset
    // stays outside the scrolling content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.f())
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // This spacer and the one after the greeting share any leftover height in the ratio 0.4 to
        // 4. For example, 0.4/4.4 is about 9% above the logo and 4/4.4 is about 91% below the
        // greeting, which pushes the prompts and buttons down.
        Spacer(modifier = Modifier.weight(0.4f))

        // The logo has a fixed 182dp width, and its description comes from a string resource so
        // screen readers announce it.
        Image(
            modifier = Modifier
                .width(182.dp)
                .semantics { testTag = LogoTag.tag },
            painter = painterResource(DrawableIds.lcg_logo_color_symbol_horizontal),
            contentDescription = stringResource(StringId.pl_aui_PlAccountActivationTransitionLogo),
        )

        // The caller's title is styled with headingH60. copy replaces only the color with
        // textDefault and keeps the rest of that style.
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .semantics { testTag = GreetingTag.tag },
            text = title,
            style = FlameConfigState.config.typography
                .headingH60.invoke(true)
                .copy(color = FlameConfigState.config.colors.textDefault),
        )

        Spacer(Modifier.weight(4f))

        // The 16dp bottom padding separates this prompt from the primary button below it.
        Text(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .semantics { testTag = AccountExistTag.tag },
            text = stringResource(StringId.pl_aui_PlOnboardingAccountExistTitle),
            style = FlameConfigState.config.typography
                .bodyT10.invoke(true)
                .copy(color = FlameConfigState.config.colors.textDefault),
        )

        // No type is given, so this button keeps the decoration's default type, while the second
        // button sets Secondary. Its state is fixed to ENABLED, so it can be clicked at every
        // point this view is shown.
        FlamePelmeTor(
            modifier = Modifier.semantics { testTag = ActivateButtonTag.tag },
            data = PelmeTorData(title = stringResource(StringId.pl_aui_PlOnboardingActiveAccountTitle)),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fillWidth = true),
                state = PelmeTorState.ENABLED,
            ),
            interaction = PelmeTorInteraction(onPrimaryClick),
        )

        // The 32dp top padding sets this second prompt apart from the first button, and the 16dp
        // bottom padding spaces it from the button that follows.
        Text(
            modifier = Modifier
                .padding(top = 32.dp, bottom = 16.dp)
                .semantics { testTag = CreateAccountTag.tag },
            text = stringResource(StringId.pl_aui_PlOnboardingCreateAccount),
            style = FlameConfigState.config.typography
                .bodyT10.invoke(true)
                .copy(color = FlameConfigState.config.colors.textDefault),
        )

        // Secondary is the only decoration difference from the first button; the layout and the
        // fixed ENABLED state are the same.
        FlamePelmeTor(
            modifier = Modifier.semantics { testTag = OpenAccountButtonTag.tag },
            data = PelmeTorData(title = stringResource(StringId.pl_aui_PlOnboardingOpenAccountActivationWizardFooter)),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fillWidth = true),
                type = PelmeTorType.Secondary,
                state = PelmeTorState.ENABLED,
            ),
            interaction = PelmeTorInteraction(onSecondaryClick),
        )
    }
}
