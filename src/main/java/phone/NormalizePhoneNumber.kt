package phone

import phone.number.normalizePhoneNumber as normalized

/**
 * The call form its two callers use (topup contact search, topup phone contacts) of the
 * built String.normalizePhoneNumber in phone.number.
 */
fun normalizePhoneNumber(number: String): String = number.normalized()
