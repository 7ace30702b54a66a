/*
 * Immutable pair of a minimum version string and change-log text.
 */
package app.update3

data class AppInfoModel(
    val minVersion: String,
    val changeLog: String
)
