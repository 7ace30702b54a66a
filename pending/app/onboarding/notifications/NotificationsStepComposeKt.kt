/*
 * Builds a notifications onboarding step by creating a QuadeBexStep model and a stepper bar config
 * from it. It then renders one of two content composables, chosen by the configured flag, and
 * passes the caller's click callbacks into the one it picks.
 */
package app.onboarding.notifications

import androidx.compose.runtime.Composable
import configuredcontent.ConfiguredContent
import app.onboarding.configuredcontent.ConfiguredContentConfig
import notificationscontent.ContentInternal
import app.onboarding2.QuadeBexStep
import resources.ResourceIds
import app.stepper.StepperBarInfo
import onboarding.ui.OnboardingStepperBarConfig

@Composable
fun NotificationsStepCompose(
    stepperBarInfo: StepperBarInfo? = null,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onLinkClick: () -> Unit,
    configured: Boolean
) {
    val model = QuadeBexStep()
    val stepperBarConfig = OnboardingStepperBarConfig(
        stepperBarInfo,
        ResourceIds.stepTitle,
        model.stepperBar
    )
    // The configured branch gets onSecondaryClick and onLinkClick, while the other branch gets
    // onSecondaryClick and onPrimaryClick, so each callback reaches the screen only in the branch
    // where it is passed.
    if (configured) {
        ConfiguredContent(
            model,
            stepperBarConfig,
            ConfiguredContentConfig.NotificationsConfiguredContentConfig,
            onSecondaryClick,
            onLinkClick
        )
    } else {
        ContentInternal(
            model,
            stepperBarConfig,
            onSecondaryClick,
            onPrimaryClick
        )
    }

}
