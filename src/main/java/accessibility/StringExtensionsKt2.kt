package accessibility

import androidx.compose.ui.graphics.Color

/**
 * Parses an rgba() color string to a Color object.
 *
 * Example input: "rgba(253, 218, 218, 0.5)"
 */
fun String.parseRgbaColor(): Color {
    // Every "rgba(" and ")" is removed wherever it occurs, not only at the ends.
    val colorString = this.trim().replace("rgba(", "").replace(")", "")

    // Fewer than four parts throws, and any parts beyond four are ignored. Channels must be
    // integers and alpha a float.
    val (r, g, b, a) = colorString.split(",")

    val color = Color(
        r.trim().toInt(),
        g.trim().toInt(),
        b.trim().toInt()
    )

    return color.copy(alpha = a.trim().toFloat())
}

/**
 * Builds up to two upper-case initials from the space separated words of the string.
 */
fun String?.initials(): String? {
    if (isNullOrBlank()) {
        return this
    }

    val initials = StringBuilder()

    val words = this?.split(" ")?.toTypedArray() ?: return null

    for (word in words) {
        // Empty entries from repeated spaces are skipped, so "a  b" gives "AB".
        if (word.trim { it <= ' ' }.isNotEmpty()) {
            initials.append(word[0])

            if (initials.length >= 2) {
                break
            }
        }
    }

    return initials.toString().uppercase()
}
