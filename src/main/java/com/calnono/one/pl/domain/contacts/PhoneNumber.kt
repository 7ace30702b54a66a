/*
 * Holds a phone number as a dialling prefix plus subscriber digits, together with a libphonenumber
 * proto. It derives a concatenated msisdn and a display string with the digits grouped in threes.
 * Equality and hashing use only prefix and number, so two instances whose proto objects differ
 * still compare equal.
 */
package com.calnono.one.pl.domain.contacts

import com.google.i18n.phonenumbers.Phonenumber
import java.io.Serializable

class PhoneNumber(
    val prefix: String,
    val number: String,
    val proto: Phonenumber.PhoneNumber
) : Serializable {
    val msisdn = "$prefix$number"
    val formatted: String
        get() = "$prefix ${number.groupDigits(3)}"

    // Splits into space-separated chunks; a short trailing chunk is merged with the one before it
    private fun String.groupDigits(chunkLength: Int): String {
        val chunks = chunked(chunkLength)
        // For "1234567" the chunks are 123, 456 and 7, and the short last chunk joins the one
        // before it to give "123 4567". A one- or two-digit number stays as it is, and an empty
        // number yields no chunks, so last() throws.
        return (if (chunks.last().length < chunkLength) {
            chunks.dropLast(2) + chunks.takeLast(2).joinToString("")
        } else {
            chunks
        }).joinToString(" ")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PhoneNumber

        if (prefix != other.prefix) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prefix.hashCode()
        result = 31 * result + number.hashCode()
        return result
    }

    companion object
}
