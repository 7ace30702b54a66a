/*
 * Appends type to fixed prefixes, e.g. type x gives security_zone_phone_reverse_phone_x.
 */
package app.settings.model

data class WelmeNoPhoneBigReverseTag(val type: String) : PhoneBigReverseRow {
    /**
     * Phone and icon equal those of WelmeNoPhoneReverseTag with the same type.
     */
    override val phone = "security_zone_phone_reverse_phone_$type"
    override val description = "security_zone_phone_reverse_description_$type"
    override val icon = "security_zone_phone_reverse_icon_$type"

    override fun toString(): String = "SZItemPhoneBigReverseTag(type=$type)"
}
