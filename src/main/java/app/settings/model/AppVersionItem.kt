/*
 * Holds title and subtitle strings for SubtitleRow, each with a fixed default, and toString labels
 * them Version.
 */
package app.settings.model

data class AppVersionItem(
    override val title: String = "appInformation_label_appVersion",
    override val subtitle: String = "appInformation_input_version",
) :
    SubtitleRow {

    override fun toString(): String {
        return "Version(title=$title, subtitle=$subtitle)"
    }
}
