package phone

import phone.number.normalizePhoneNumber as normalized

/**
 * The call form its three callers use (topup contact search, topup phone contacts, the text watcher) of the
 * built String.normalizePhoneNumber in phone.number.
 */
fun normalizePhoneNumber(number: String): String = number.normalized()
