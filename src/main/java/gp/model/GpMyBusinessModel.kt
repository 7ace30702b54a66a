/*
 * Onboarding flag and alias; defaults are false and an empty alias.
 */
package gp.model

data class GpMyBusinessModel(
    val isOnboardingCompleted: Boolean = false,
    val alias: String = "",
)
