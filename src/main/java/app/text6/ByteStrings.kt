/*
 * Decodes the array with the platform default charset, since String(ByteArray) names none.
 */
package app.text6

inline fun ByteArray.bytesToString(): String = String(this)
