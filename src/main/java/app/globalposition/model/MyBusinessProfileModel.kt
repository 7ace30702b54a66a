/*
 * Domain profile filled by toMyBusinessProfile, with defaults in place of absent DTO values.
 */
package app.globalposition.model

data class MyBusinessProfileModel(
    val alias: String,
    val globalPositionConfiguration: GlobalPositionConfiguration,
    val globalPositionViewConfiguration: GlobalPositionViewConfiguration,
    val onboardingCompleted: Boolean,
    val shortcutViewConfiguration: List<ShortcutViewConfiguration>
)
