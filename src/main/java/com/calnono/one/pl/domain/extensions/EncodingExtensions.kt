package com.calnono.one.pl.domain.extensions

import app.codec.Base64Codec

/**
 * The bytes as Base64 text without line breaks, as the signatures and keys are sent and stored.
 */
internal fun ByteArray.toEncodedString(): String = Base64Codec.encode(this)
