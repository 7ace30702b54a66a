package sms.otp

import java.util.regex.Pattern

/** Returns the first capture group of the first match of [pattern] in [message]. */
fun extractOtp(
    message: String?,
    pattern: String,
    ): String? {
    if (message == null) return null

    // The pattern needs at least one capture group, or group(1) throws IndexOutOfBoundsException.
    // MULTILINE lets ^ and $ match at each line. For example, "code (\\d{6})" on "code 123456"
    // gives "123456".
    val regex = Pattern.compile(pattern, Pattern.MULTILINE)
    val matcher = regex.matcher(message)
    val groups: MutableList<String?> = ArrayList()
    while (matcher.find()) {
        // Every match is collected, but only the first is returned. It can be null if group 1 did
        // not take part in the match.
        groups.add(matcher.group(1))
    }
    return groups.firstOrNull()
}
