package onboarding2

import app.startup2.BooleanProvider

/**
 * The onboarding start-up step's condition: the step runs when the onboarding starts
 * (OnboardingStartUpRepository.isStarted).
 */
class OnboardingStartUpAdapter(
    private val repository: OnboardingStartUpRepository
) : BooleanProvider {
    override fun isEnabled() = repository.isStarted()
}
