/*
 * Immutable profile record that holds the alias, both global position configurations, the
 * onboarding-completed flag and the shortcut view settings.
 */
package app.globalposition.model

data class MyBusinessProfileModel(
    val alias: String,
    val globalPositionConfiguration: GlobalPositionConfiguration,
    val globalPositionViewConfiguration: GlobalPositionViewConfiguration,
    val isOnboardingCompleted: Boolean,
    val shortcutViewConfiguration: List<ShortcutViewConfiguration>
)
