/*
 * Shorthand for android.util.Base64 on byte arrays and strings. The default flags value of 0 adds
 * line breaks to encoded output, while the NoWrap variants pass NO_WRAP to get a single line.
 * String input is encoded from its UTF-8 bytes.
 */
package com.dorrebex.android.toolkit

import android.util.Base64

fun ByteArray.base64(flags: Int = 0): ByteArray = Base64.encode(this, flags)

fun ByteArray.base64String(flags: Int = 0): String = Base64.encodeToString(this, flags)

fun ByteArray.base64StringNoWrap() = base64String(Base64.NO_WRAP)

/**
 * Base64.decode throws IllegalArgumentException on malformed input.
 */
fun ByteArray.decodeFromBase64(flags: Int = 0): ByteArray = Base64.decode(this, flags)

fun String.base64(flags: Int = 0): ByteArray = Base64.encode(toByteArray(), flags)

fun String.base64String(flags: Int = 0): String = Base64.encodeToString(toByteArray(), flags)

fun String.base64StringNoWrap() = base64String(Base64.NO_WRAP)

fun String.decodeFromBase64(flags: Int = 0): ByteArray = Base64.decode(this, flags)

fun ByteArray.base64NoWrap(): ByteArray = base64(Base64.NO_WRAP)
