/*
 * Text option row whose four strings append type to fixed prefixes, e.g. type x gives
 * security_zone_option_value_x.
 */
package app.settings.model

data class WelmeNoTextOptionTag(val type: String) : TextOptionRow {
    override val title = "security_zone_option_title_$type"
    override val value = "security_zone_option_value_$type"
    override val icon = "security_zone_option_icon_$type"
    override val tip = "security_zone_option_tip_$type"

    override fun toString(): String = "SZItemOptionTextTag(type=$type)"
}
