/*
 * Removes spaces and a leading country prefix, so "+48 600 100 200" becomes "600100200".
 */
package phone.number

fun String.normalizePhoneNumber(): String =
    replace(" ", "").removePrefix("+48").removePrefix("0048").removePrefix("48")
