/*
 * Checks that kidsStartOnboarding drops steps the kid already finished and opens the first
 * remaining one. A single fake navigator backs all three kids use cases. Its getCurrentStep
 * answers a source listing Welcome, and any other member fails. The filter turns that source into
 * Welcome and Notifications steps. The test expects one action: a change to Notifications with
 * StepperBarInfo(1, 1).
 */
package com.calnono.one.kids.onboarding.controller

import android.os.Looper
import app.kids.onboarding.KidsOnboardingSource
import app.onboarding.OnboardingNavigator
import app.stepper.Step
import app.stepper.StepAction
import app.stepper.StepImpl
import app.stepper.StepperBarInfo
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.kids.onboarding.domain.usecase.KidsFinishOnboardingProcessUseCase
import com.calnono.one.kids.onboarding.domain.usecase.KidsGetOnboardingSetupUseCase
import com.calnono.one.kids.onboarding.domain.usecase.KidsSetOnboardingStepCompletedUseCase
import kids.onboarding.OnboardingStepsFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KidsOnboardingViewModelTest {

    /**
     * Empty Step types whose classes tell the steps apart.
     */
    class Welcome : Step
    class Notifications : Step

    /**
     * Built anew for the assertion, so the expected action matches only if StepImpl compares by
     * its arguments.
     */
    private fun step(type: Class<out Step>) = StepImpl(type, null, null, true, true)

    @Test
    fun `steps the kid already completed are left out and the stepper starts at the first remaining one`() {
        val dispatchers = UnconfinedDispatchers
        val navigator = fake<OnboardingNavigator> { name, _ ->
            if (name == "getCurrentStep") object : KidsOnboardingSource {
                override fun getOnboardingItems() = listOf("Welcome")
            } else error(name)
        }
        val filter = object : OnboardingStepsFilter {
            override fun stepsFor(kidsOnboardingSetupModel: KidsOnboardingSource) =
                listOf(step(Welcome::class.java), step(Notifications::class.java))
        }
        val viewModel = KidsOnboardingViewModel(
            KidsFinishOnboardingProcessUseCase(navigator, dispatchers),
            KidsGetOnboardingSetupUseCase(navigator, dispatchers),
            KidsSetOnboardingStepCompletedUseCase(navigator, dispatchers),
            fake(),
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())),
            filter
        )
        val actions = mutableListOf<StepAction>()
        // Collection starts on an unconfined dispatcher before the call, so every action emitted
        // afterwards is caught.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.sharedActionFlow.collect { actions += it } }

        viewModel.kidsStartOnboarding()
        // Lets the work the view model queued on the main looper finish before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // With Welcome left out, one step remains, and the bar info is expected as (1, 1).
        assertEquals(listOf(StepAction.ChangeStep(step(Notifications::class.java), StepperBarInfo(1, 1))), actions)
    }

}
