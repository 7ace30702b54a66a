/*
 * Shows the touch ID onboarding step. It builds one step object and a stepper bar config from it,
 * then picks ConfiguredContent or showContent based on isConfigured. Both branches get the same
 * step, config and primary action, and onDismiss reaches only the not-configured branch.
 */
package onboarding.touchid

import androidx.compose.runtime.Composable
import app.onboarding.configuredcontent.ConfiguredContent
import app.onboarding.configuredcontent.ConfiguredContentConfig
import app.onboarding2.OnboardingTouchIdStep
import app.resources5.ResourceIds2
import app.stepper.StepperBarInfo
import onboarding.touchidnotconfigured.showContent
import onboarding.ui.OnboardingStepperBarConfig

@Composable
fun OnboardingTouchIdCompose(
    stepperBarInfo: StepperBarInfo? = null,
    onSecondaryAction: () -> Unit,
    onPrimaryAction: () -> Unit,
    onLinkClick: () -> Unit,
    isConfigured: Boolean,
    onDismiss: () -> Unit
) {
    val onboardingStep = OnboardingTouchIdStep()
    val config = OnboardingStepperBarConfig(
        stepperBarInfo,
        ResourceIds2.onboarding_stepper_bar_indicator,
        onboardingStep.stepperBar
    )

    // The callbacks cross over between the branches: here onLinkClick becomes the secondary
    // action, while below onSecondaryAction is passed as the link handler.
    if (isConfigured) {
        ConfiguredContent(
            step = onboardingStep,
            config = config,
            configuredContentConfig = ConfiguredContentConfig.TouchIdConfiguredAndReadyContentConfig,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onLinkClick
        )
    } else {
        showContent(
            step = onboardingStep,
            config = config,
            onPrimaryAction = onPrimaryAction,
            onLinkClick = onSecondaryAction,
            onDismiss = onDismiss
        )
    }
}
