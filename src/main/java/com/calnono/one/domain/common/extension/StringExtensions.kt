/*
 * Provides independent string helpers: number parsing driven by CurrencyFormatConfig separators,
 * conversions between snake, camel and alias cases, accent and whitespace stripping, Spanish phone
 * prefixing, and hex digest hashing. The hash wrappers delegate to hash, and snakeToUpperCamelCase
 * builds on snakeToLowerCamelCase. Nullable receivers mostly return null or empty input unchanged.
 */
package com.calnono.one.domain.common.extension

import java.math.BigDecimal
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

import currency.format.CurrencyFormatConfig

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
private const val DOT = "."
private const val EMPTY = ""

fun String.addBrackets() = " ($this) "

/**
 * Grouping separators are removed and the decimal separator becomes a dot, so with "." grouping
 * and "," decimals " 1.234,5 " parses to 1234.5; text still not numeric makes the BigDecimal
 * constructor throw.
 */
fun String?.bigDecimal(): BigDecimal {
    return if (this != null) {
        BigDecimal(
            this.trim()
                .toString()
                .replace(CurrencyFormatConfig.numberSeparator.separator.toString(), EMPTY)
                .replace(
                    CurrencyFormatConfig.decimalSeparator.separator.toString(),
                    DOT
                )
        )
    } else BigDecimal.ZERO
}

/**
 * The lookbehind requires a letter before the capital, so "userId" becomes "user_id" while a
 * leading capital gets no underscore.
 */
fun String.camelToSnakeCase(): String = replace(Regex("(?<=[a-zA-Z])[A-Z]")) { match ->
    "_${match.value}"
}.lowercase()

fun String?.deleteAccents(): String? = this?.replace("á", "a")?.replace("é", "e")
    ?.replace("í", "i")?.replace("ó", "o")?.replace("ú", "u")

fun String.ellipsize(maxLength: Int): String = if (length > maxLength) {
    substring(0, maxLength) + "..."
} else {
    this
}

fun String?.formatSpanishPhone(): String {
    if (this.isNullOrEmpty()) return ""
    var nationalNumber = this.replace(" ", "")
    // A number without a prefix also gets one: "612 345 678" becomes "+34612345678".
    if (nationalNumber.startsWith("+34")) nationalNumber =
        nationalNumber.replace("+34", "")
    else if (nationalNumber.startsWith("0034")) nationalNumber =
        nationalNumber.replaceFirst("0034", "")
    return "+34$nationalNumber"
}

/**
 * Each digest byte becomes two lowercase hex digits, so MD5 yields 32 characters and SHA-256
 * yields 64; an unknown algorithm name throws.
 */
fun String.hash(algorithm: String): String =
    MessageDigest.getInstance(algorithm)
        .digest(toByteArray())
        .fold(EMPTY) { hash: String, byte: Byte -> hash + String.format("%02x", byte) }

fun String.md5(): String = hash("MD5")

/**
 * NFD splits each accented letter into a base letter plus combining marks, which the regex then
 * drops, so "ñ" becomes "n".
 */
fun CharSequence.removeDiacriticalMarks(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(
    REGEX_UNACCENT,
    EMPTY,
)

fun String.removeExtraSpacing() = Pattern.compile(" {2,}").matcher(this).replaceAll(" ")

fun String.removeExtraSpacingAndNewLines() =
    Pattern.compile(" {2,}").matcher(this).replaceAll(" ").replace("\n", "").replace("\r", "")
        .trim()

fun String?.removeSpaces(): String? = if (this.isNullOrEmpty()) this
else "\\s".toRegex().replace(this, "")

fun String.sha1(): String = hash("SHA-1")

fun String.sha256(): String = hash("SHA-256")

fun String.snakeToLowerCamelCase(): String = replace(Regex("_[a-zA-Z]")) { match ->
    match.value.replace("_", EMPTY).uppercase()
}

fun String.snakeToUpperCamelCase(): String =
    this.snakeToLowerCamelCase().replaceFirstChar { it.uppercase() }

fun String?.startsWithIgnoreCase(prefix: String) =
    this?.startsWith(prefix, true) ?: false

fun String?.toAliasCamelCase(): String? {
    if (this.isNullOrEmpty()) {
        return this
    }
    // Capitalises only the character following a space, dot, comma or hyphen; the loop stops one
    // short of the end so i + 1 stays in range.
    val chars = lowercase().trim().toCharArray().also { chars ->
        for (i in 0 until chars.size - 1) {
            if (chars[i] == ' ' || chars[i] == '.' || chars[i] == ',' || chars[i] == '-') {
                chars[i + 1] = chars[i + 1].uppercaseChar()
            }
        }
        chars[0] = chars[0].uppercaseChar()
    }
    return String(chars)
}

fun String.toAliasCase(vararg ignore: Char): String {
    try {
        if (isEmpty()) {
            return this
        }
        val chars = lowercase().trim().replace(Regex("\\s+"), " ").toCharArray().also { chars ->
            for (i in 0 until chars.size - 1) {
                if (chars[i] == ' ' || chars[i] == '.' || chars[i] == ',' || chars[i] == '-' || chars[i] in ignore) {
                    chars[i + 1] = chars[i + 1].uppercaseChar()
                }
            }
            chars[0] = chars[0].uppercaseChar()
        }
        return String(chars)
    } catch (e: Throwable) {
        return ""
    }
}

fun String?.toFirstLetterCase(): String? {
    if (this.isNullOrEmpty()) {
        return this
    }
    // Everything is lowercased first, so "hELLO world" becomes "Hello world".
    val chars = this.lowercase(Locale.getDefault()).trim().toCharArray().also { chars ->
        chars[0] = chars[0].uppercaseChar()
    }
    return String(chars)
}
