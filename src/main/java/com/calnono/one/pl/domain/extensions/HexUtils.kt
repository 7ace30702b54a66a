/*
 * Writes each byte as two uppercase hex digits, so 10 and -1 give "0AFF".
 */
package com.calnono.one.pl.domain.extensions

internal fun ByteArray.toHexString() = joinToString("") { "%02X".format(it) }
