/*
 * Display helpers that mask or group account numbers.
 */
package app.text.formatting

fun String.maskAccountNumber(): String =
    if (length < 4) {
        "****"
    } else {
        "*${substring(length - 4)}"
    }

/**
 * Only 26-character input is regrouped: the first two characters, then characters 2 to 9 and the
 * last 16 in fours; any other length comes back unchanged.
 */
fun String.formatIban(): String =
    if (length == 26) {
        val end = takeLast(16).replace("(.{4})".toRegex(), "$1 ")
        val middle = substring(2, 10).replace("(.{4})".toRegex(), "$1 ")
        "${take(2)} $middle $end"
    } else {
        this
    }
