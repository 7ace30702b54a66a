/*
 * Declares the four string keys that both permission steps must supply.
 */
package app.onboarding2

interface OnboardingStep {
    val illustration: String
    val changeConfiguration: String

    val titleActivated: String
    val buttonActivated: String
}
