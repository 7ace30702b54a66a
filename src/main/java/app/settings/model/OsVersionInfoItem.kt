/*
 * Holds title and subtitle strings for SubtitleRow, each with a fixed default. As a data class,
 * copy can replace either string.
 */
package app.settings.model

data class OsVersionInfoItem(
    override val title: String = "appInformation_label_osVersion",
    override val subtitle: String = "appInformation_input_osVersion",
) :
    SubtitleRow {

    override fun toString(): String {
        return "OsVersion(title=$title, subtitle=$subtitle)"
    }
}
