/*
 * Holds one dialing prefix entry: country code, display name, prefix digits and the allowed number
 * length range, serializable as a whole.
 */
package com.calnono.one.pl.domain.phoneprefix

import java.io.Serializable

class PhoneNumberPrefix(
    val code: String,
    val name: String,
    val prefix: String,
    val minNumberLength: Int,
    val maxNumberLength: Int
) : Serializable {
    companion object {
        /**
         * Fallback entry with code "PL", an empty name, prefix "48" and both length limits set to
         * 9.
         */
        val defaultPrefix = PhoneNumberPrefix("PL", "", "48", 9, 9)
    }

    /**
     * Ignores name, so entries that differ only in display name are equal; hashCode uses the same
     * four fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhoneNumberPrefix

        if (code != other.code) return false
        if (prefix != other.prefix) return false
        if (minNumberLength != other.minNumberLength) return false
        if (maxNumberLength != other.maxNumberLength) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + minNumberLength
        result = 31 * result + maxNumberLength
        return result
    }

    override fun toString(): String {
        return "PhoneNumberPrefix(code=$code, name=$name, prefix=$prefix, minNumberLength=$minNumberLength, maxNumberLength=$maxNumberLength)"
    }
}
