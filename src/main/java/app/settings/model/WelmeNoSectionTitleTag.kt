/*
 * Section title row whose title and icon append type to fixed prefixes.
 */
package app.settings.model

data class WelmeNoSectionTitleTag(val type: String) : SectionTitleRow {
    override val title = "security_zone_section_title_$type"
    override val icon = "security_zone_section_icon_$type"

    override fun toString(): String = "SZItemSectionTitleTag(type=$type)"
}
