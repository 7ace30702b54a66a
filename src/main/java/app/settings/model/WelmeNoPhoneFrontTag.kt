/*
 * Phone front row whose five strings are fixed prefixes followed by type, e.g. type x gives
 * security_zone_container_x; equality uses only type.
 */
package app.settings.model

data class WelmeNoPhoneFrontTag(val type: String) : PhoneFrontRow {
    override val container = "security_zone_container_$type"
    override val icon = "security_zone_phone_front_icon_$type"
    override val title = "security_zone_phone_front_title_$type"
    override val description = "security_zone_phone_front_description_$type"
    override val cornerIcon = "security_zone_phone_front_corner_icon$type"

    override fun toString(): String = "SZItemPhoneFrontTag(type=$type)"
}
