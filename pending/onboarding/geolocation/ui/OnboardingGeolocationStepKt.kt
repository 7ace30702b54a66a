/*
 * Renders the geolocation onboarding step. It builds a fresh step object and a stepper bar config
 * whose title is the geolocation title. It then shows configured content, which can return to the
 * caller via openGeoControl, or not-configured content, which can open geolocation info. Both
 * branches get the same back handler.
 */
package onboarding.geolocation.ui

import androidx.compose.runtime.Composable
import app.onboarding.configuredcontent.ConfiguredContent
import app.onboarding.configuredcontent.ConfiguredContentConfig
import app.onboarding2.OnboardingGeolocationStep
import app.resources5.ResourceIds2
import app.stepper.StepperBarInfo
import rentelor.GeolocationContentNotConfigured
import onboarding.ui.OnboardingStepperBarConfig

@Composable
fun OnboardingGeolocationCompose(stepperInfo: StepperBarInfo? = null,
                                 isGeolocationConfigured: Boolean,
                                 openGeolocationInfo: () -> Unit,
                                 clickBack: () -> Unit, openGeoControl: () -> Unit) {
    // Nothing is remembered here, so each recomposition creates a new step instance.
    val onbGeoStep = OnboardingGeolocationStep()
    val stepperBarConfig = OnboardingStepperBarConfig(
        stepperBar = stepperInfo,
        titleResId = ResourceIds2.geolocation_title,
        stepperBarInfo = onbGeoStep.stepperBar
    )
    if (isGeolocationConfigured) {
        ConfiguredContent(
            content = onbGeoStep,
            config = stepperBarConfig,
            configuredContentConfig = ConfiguredContentConfig.Geolocation,
            onClickBack = clickBack,
            onClickReturnToCaller = openGeoControl
        )
    } else {
        GeolocationContentNotConfigured(
            content = onbGeoStep,
            config = stepperBarConfig,
            onClickBack = clickBack,
            openGeolocationInfo = openGeolocationInfo
        )
    }
}
