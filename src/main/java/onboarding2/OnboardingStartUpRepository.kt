package onboarding2

/**
 * Whether the onboarding runs at this start (app/onboarding/eligibility/OnboardingEligibilityImpl
 * decides it from the settings and the stored user preferences).
 */
interface OnboardingStartUpRepository {
    fun isStarted(): Boolean
}
