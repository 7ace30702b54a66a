/*
 * Each permission flag defaults to null, which is distinct from an explicit false.
 */
package app.kids.onboarding

data class KidsOnboardingPermissionsConfigModel(
    val showNotifications: Boolean? = null,
    val showBiometry: Boolean? = null,
    val showLocation: Boolean? = null,
)
