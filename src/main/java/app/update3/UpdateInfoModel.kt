/*
 * Immutable value holding an update-needed flag and an app name.
 */
package app.update3

data class UpdateInfoModel(
    val needToUpdate: Boolean,
    val appName: String
)
