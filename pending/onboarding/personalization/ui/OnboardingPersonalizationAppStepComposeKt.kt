/*
 * Builds an onboarding screen that shows an illustration, a title, a subtitle and a label above
 * two full-width buttons. The public composable creates one OnboardingPersonalizationAppStep and
 * passes it to both private sections. Every tagged element takes its automation id from that
 * instance. OnboardingFontScaledLayout receives the content and the buttons as separate slots. The
 * screen holds no state of its own, and the buttons only forward taps to the caller's onContinue
 * and onStartUsingApp lambdas.
 */
package onboarding.personalization.ui

import accessibility.withAutomationId
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.onboarding2.OnboardingPersonalizationAppStep
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import onboarding.ui.OnboardingFontScaledLayout
import resources.OnboardingDrawables
import theme.FlameTheme

@Composable
fun OnboardingPersonalizationAppStepCompose(
    onStartUsingApp: () -> Unit,
    onContinue: () -> Unit,
    theme: FlameTheme = FlameConfigState.config
) {
    // Without remember, a new step is built on every recomposition. The shown code reads only its
    // automation-id properties.
    val step = OnboardingPersonalizationAppStep()
    OnboardingFontScaledLayout(
        mainSection = {
            MainSection(
                step = step,
                theme = theme
            )
        },
        buttonSection = {
            ButtonSection(
                step = step,
                onStartUsingApp = onStartUsingApp,
                onContinue = onContinue
            )
        }
    )
}

/**
 * The ColumnScope receiver is what makes Modifier.weight available here, so this section can only
 * be called from a column-scoped slot such as mainSection.
 */
@Composable
private fun ColumnScope.MainSection(
    step: OnboardingPersonalizationAppStep,
    theme: FlameTheme = FlameConfigState.config
) {
    // This spacer and the one before the label both have weight 1, so they split the leftover
    // height equally. With 200dp spare, each gets 100dp. The middle block floats centred and the
    // label sits at the bottom.
    Spacer(modifier = Modifier.weight(weight = 1F))
    // A null contentDescription marks the image as decorative for screen readers, while UI tests
    // can still find it by its automation id.
    Image(
        painter = painterResource(id = OnboardingDrawables.pp_onboarding_illu_tutorial),
        contentDescription = null,
        modifier = Modifier.withAutomationId(step.illustration)
    )
    // The title adds theme.spacing.medium of top padding to this fixed 10dp gap.
    Spacer(modifier = Modifier.size(10.dp))
    Text(
        text = StringLoader.getString(resId = ResourceIds2.personalizationTitle),
        modifier = Modifier.padding(top = theme.spacing.medium)
            .withAutomationId(step.title),
        textAlign = TextAlign.Center,
        style = OneTextStyle.oneH300Bold()
    )
    Text(
        text = StringLoader.getString(resId = ResourceIds2.personalizationSubtitle),
        modifier = Modifier.padding(top = theme.spacing.small, bottom = theme.spacing.medium)
            .withAutomationId(step.subtitle),
        textAlign = TextAlign.Center,
        style = OneTextStyle.oneB300Regular()
    )
    Spacer(modifier = Modifier.weight(weight = 1F))
    Text(
        text = StringLoader.getString(resId = ResourceIds2.personalizationLabel),
        modifier = Modifier.padding(horizontal = theme.spacing.medium)
            .withAutomationId(step.label),
        textAlign = TextAlign.Center,
        style = OneTextStyle.oneB300Regular()
    )
}

/**
 * The caller passes no theme, so this section always reads FlameConfigState.config, even when the
 * public composable received a different theme.
 */
@Composable
private fun ButtonSection(
    step: OnboardingPersonalizationAppStep,
    onStartUsingApp: () -> Unit,
    onContinue: () -> Unit,
    theme: FlameTheme = FlameConfigState.config
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The content description is the text of the same resource as the visible label, so a
        // screen reader announces what is shown. The string is loaded twice.
        PelmeTor(
            modifier = Modifier.padding(top = theme.spacing.large),
            colors = ButtonColors.SecondaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            buttonText = StringLoader.getString(resId = ResourceIds2.personalizationContinueButton),
            isEnabled = true,
            contentDescription = StringLoader.getString(resId = ResourceIds2.personalizationContinueButton).text,
            onClick = onContinue,
            automationId = step.buttonContinueAppPersonalization
        )
        // This button sits theme.spacing.medium below Continue and uses tertiary colours, against
        // Continue's secondary colours.
        PelmeTor(
            modifier = Modifier.padding(top = theme.spacing.medium),
            colors = ButtonColors.TertiaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            buttonText = StringLoader.getString(resId = ResourceIds2.personalizationStartButton),
            isEnabled = true,
            contentDescription = StringLoader.getString(resId = ResourceIds2.personalizationStartButton).text,
            onClick = onStartUsingApp,
            automationId = step.buttonStartUsingApp
        )
    }
}
