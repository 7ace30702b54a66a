/*
 * Phone and icon strings are prefixes plus type, matching WelmeNoPhoneBigReverseTag for the same
 * type.
 */
package app.settings.model

data class WelmeNoPhoneReverseTag(val type: String) : PhoneReverseRow {
    override val phone = "security_zone_phone_reverse_phone_$type"
    override val icon = "security_zone_phone_reverse_icon_$type"

    override fun toString(): String = "SZItemPhoneReverseTag(type=$type)"
}
