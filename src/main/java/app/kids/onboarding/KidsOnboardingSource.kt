/*
 * Contract for supplying onboarding items as an ordered list of strings.
 */
package app.kids.onboarding

interface KidsOnboardingSource {
    fun getOnboardingItems(): List<String>
}
