/*
 * Wraps a phone number string; construction throws IllegalArgumentException if it is empty.
 */
package app.helpcenter

@JvmInline
value class HelpCenterPhoneNumber(val number: String) {
    init {
        require(number.isNotEmpty())
    }
}
