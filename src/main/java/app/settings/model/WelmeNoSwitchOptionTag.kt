/*
 * Switch option row built from type; its title and tip equal those of WelmeNoTextOptionTag with
 * the same type.
 */
package app.settings.model

data class WelmeNoSwitchOptionTag(val type: String) : SwitchOptionRow {
    override val title = "security_zone_option_title_$type"
    override val switch = "security_zone_option_switch_$type"
    override val tip = "security_zone_option_tip_$type"

    override fun toString(): String = "SZItemOptionSwitchTag(type=$type)"
}
