package app.common.view

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.model.accounts.IbanModel

/** Masks the full IBAN keeping the first 2 and last 4 characters. */
fun IbanModel.maskIban(): String {
    // The IBAN is rebuilt from its parts, and a missing BBAN counts as empty.
    val full = countryCode + checkDigits + (codBban ?: "")
    // Fewer than 4 characters gets a fixed placeholder, so the substrings below stay in range.
    if (full.length < 4) return "****"
    val prefix = full.substring(0, 2)
    val suffix = full.substring(full.length - 4)
    // For a 24-character IBAN this keeps 2 characters, masks 18 and keeps the last 4.
    val mask = "*".repeat(full.substring(2, full.length - 4).length)
    return "$prefix$mask$suffix"
}

/**
 * Applies Spanish-style grouping for ES IBANs, otherwise returns the
 * unformatted IBAN.
 */
fun IbanModel.formattedIban(): CharSequence = when (countryCode) {
    "ES" -> formatSpanishIban()
    else -> noFormattedIban ?: ""
}

/**
 * Groups the IBAN into 4-char blocks for ES/PT, otherwise only adds a space
 * after the first 4 characters.
 */
@ApiMarker
fun IbanModel.formatIbanByCountry(): String {
    return when (countryCode) {
        "ES", "PT" -> groupByFour()
        else -> formatIbanSpaced()
    }
}

/** Adds a space after the first 4 characters. */
fun IbanModel.formatIbanSpaced(): String {
    val full = countryCode + checkDigits + (codBban ?: "")
    if (full.length < 4) return "****"
    val parteInicial = full.take(4)
    val resto = full.substring(4)
    return "$parteInicial $resto"
}

/** Inserts a space every 4 characters. */
fun IbanModel.groupByFour(): String {
    val full = countryCode + checkDigits + (codBban ?: "")
    val regex = "(.{4})".toRegex()
    return regex.replace(full, "$1 ")
}

/** Spanish IBAN formatting: leading part, then blocks of 4, 4, 2 and 10 characters. */
fun IbanModel.formatSpanishIban(): CharSequence {
    var iban = countryCode + checkDigits + (codBban ?: "")

    // Groups are counted from the end, so they need at least 20 characters; shorter values are
    // returned ungrouped.
    if (iban.length >= 20) {
        val stringBuilder = StringBuilder()

        // For 24 characters this gives a 4-char lead, then blocks of 4, 4, 2 and 10.
        val lastGroupPart0 = iban.takeLast(10)
        val lastGroupPart1 = iban.substring(iban.length - 12, iban.length - 10)
        val lastGroupPart2 = iban.substring(iban.length - 16, iban.length - 12)
        val lastGroupPart3 = iban.substring(iban.length - 20, iban.length - 16)

        // The lead block and its space appear only when characters precede the last 20.
        if (iban.length > 20) {
            stringBuilder.append(iban.substring(0, iban.length - 20))
            stringBuilder.append(" ")
        }

        stringBuilder.apply {
            append(lastGroupPart3)
            append(" ")
            append(lastGroupPart2)
            append(" ")
            append(lastGroupPart1)
            append(" ")
            append(lastGroupPart0)
        }

        iban = stringBuilder.toString()
    }
    return iban
}

/** Masks the IBAN keeping only the last 4 chars. Output: *1234 */
fun IbanModel.maskedLastFour(): String {
    val iban = countryCode + checkDigits + (codBban ?: "")
    // Shorter values get the fixed placeholder, so taking the last 4 stays in range.
    if (iban.length < 4) return "****"
    val onlyLast4 = iban.trim { it <= ' ' }.replace(" ", "")
    val last4 = onlyLast4.substring(onlyLast4.length - 4)
    return "*$last4"
}

/**
 * Same as [maskedLastFour] but with a space before the `*`.
 * Output: " *1234"
 */
fun IbanModel.maskedLastFourSpaced(): String {
    val iban = countryCode + checkDigits + (codBban ?: "")
    if (iban.length < 4) return "****"
    val onlyLast4 = iban.trim { it <= ' ' }.replace(" ", "")
    val last4 = onlyLast4.substring(onlyLast4.length - 4)
    return " *$last4"
}

/** Inserts a space every 4 characters. */
fun IbanModel.groupIbanByFour(): String {
    val full = countryCode + checkDigits + (codBban ?: "")
    return Regex("(.{4})").replace(full, "$1 ")
}
