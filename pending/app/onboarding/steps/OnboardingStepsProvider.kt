/*
 * Builds the ordered list of onboarding steps, each a StepImpl wrapping a step fragment class. The
 * notification and fine-location permissions are checked once, when buildSteps runs, and decide
 * whether the two permission steps join the list. The other four steps are always present. The
 * class is bound into AppScope as the implementation of the onboardingsteps interface.
 */
package app.onboarding.steps

import com.calnono.one.onboarding.ui.feature.choosegp.OnboardingChooseGPStepFragment
import com.calnono.one.onboarding.ui.feature.final_.OnboardingFinalStepFragment
import com.calnono.one.onboarding.ui.feature.geolocation.OnboardingGeolocationStepFragment
import com.calnono.one.onboarding.ui.feature.notifications.QuadeBexStepFragment
import com.calnono.one.onboarding.ui.feature.personalizationapp.OnboardingPersonalizationAppStepFragment
import com.calnono.one.onboarding.ui.feature.welcome.OnboardingWelcomeStepFragment
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import permission.PermissionChecker
import app.permissions.Permission
import app.settings.models.StringListSource
import app.stepper.Step
import app.stepper.StepImpl

@ContributesBinding(scope = AppScope::class)
class OnboardingStepsProvider(
    private val permissionsManager: PermissionChecker
) : onboardingsteps.OnboardingStepsProvider {

    /**
     * Returns a fresh mutable list on each call, so a permission granted since the last call drops
     * its step. With neither permission granted the list has six steps. With both granted it has
     * four: welcome, personalization, choose GP and final.
     */
    override fun buildSteps(onboardingSetupModel: StringListSource): List<StepImpl<out Step>> {
        val checkedPermissions =
            permissionsManager.isPermissionGranted(Permission.NotificationsPermission.instance.permission)
        val locationPermission =
            permissionsManager.isPermissionGranted(Permission.FineLocationPermission.instance.permission)

        // Permission steps are shown only while the permission is not granted yet.
        return mutableListOf<StepImpl<out Step>>().apply {
            add(
                StepImpl(
                    OnboardingWelcomeStepFragment::class.java,
                    null,
                    null,
                    isAccessible = true,
                    isStepSkippable = false
                )
            )

            // The QuadeBex step sits right after welcome and can be skipped.
            if (!checkedPermissions) {
                add(
                    StepImpl(
                        QuadeBexStepFragment::class.java,
                        null,
                        null,
                        isAccessible = true,
                        isStepSkippable = true
                    )
                )
            }

            add(
                StepImpl(
                    OnboardingPersonalizationAppStepFragment::class.java,
                    null,
                    null,
                    isAccessible = true,
                    isStepSkippable = false
                )
            )

            // The geolocation step follows personalization and can be skipped.
            if (!locationPermission) {
                add(
                    StepImpl(
                        OnboardingGeolocationStepFragment::class.java,
                        null,
                        null,
                        isAccessible = true,
                        isStepSkippable = true
                    )
                )
            }

            // Always added and, unlike welcome, personalization and final, it can be skipped.
            add(
                StepImpl(
                    OnboardingChooseGPStepFragment::class.java,
                    null,
                    null,
                    isAccessible = true,
                    isStepSkippable = true
                )
            )

            // The final step is always last and cannot be skipped.
            add(
                StepImpl(
                    OnboardingFinalStepFragment::class.java,
                    null,
                    null,
                    isAccessible = true,
                    isStepSkippable = false
                )
            )
        }
    }
}
