package com.calnono.one.pl.domain.extensions

internal fun String.hexToBytes(): ByteArray {
    check(length % 2 == 0) { "Must have an even length" }
    // Values above 127 wrap: "FF" parses to 255 and becomes byte -1.
    return chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}

// Truncates the string, or repeats it until it reaches exactly the given length.
internal fun String.repeatToLength(length: Int): String {
    return when {
        this.length > length -> this.substring(0, length)
        this.length != length -> {
            // Example: "abc" to length 7 repeats twice with remainder 1, giving "abcabca".
            val repeat = length / this.length
            val remainder = length % this.length
            this.repeat(repeat) + this.substring(0, remainder)
        }

        else -> this
    }
}
