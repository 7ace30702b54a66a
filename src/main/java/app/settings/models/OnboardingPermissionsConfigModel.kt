/*
 * Holds three optional permission flags; each defaults to null when not given.
 */
package app.settings.models

data class OnboardingPermissionsConfigModel(
    val showNotifications: Boolean? = null,
    val showBiometry: Boolean? = null,
    val showLocation: Boolean? = null,
)
