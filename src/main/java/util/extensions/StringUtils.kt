package util.extensions

import java.text.Normalizer
import java.util.Locale

/**
 * Spaces are ignored, and an empty or all-space string gives true. Char.isDigit also accepts
 * non-ASCII digits.
 */
fun String.isDigitsOnly(): Boolean = replace(" ", "").all { it.isDigit() }

//Remove accents and diacritics while keeping ñ
fun String.stripAccents(): String {

    // NFD would split ñ into n plus a combining tilde, which the regex strips, so ñ is hidden
    // first.
    val accentsPlaceholder: String = "·"
    val ñ: String = "ñ"
    val replacedString = this.replace(ñ, accentsPlaceholder).replace(ñ.uppercase(), accentsPlaceholder)

    // Uses NFD canonical decomposition to split up characters into their base characters and diacritic marks.
    val normalized = Normalizer.normalize(replacedString, Normalizer.Form.NFD)
        .lowercase(Locale.ROOT)

    // The result is lowercase, e.g. "Canción Ñandú" becomes "canción ñandú".
    return Regex("\\p{InCombiningDiacriticalMarks}+").replace(normalized, "")
        .replace(accentsPlaceholder, ñ)
        .replace(accentsPlaceholder, ñ.uppercase())
}
