package ui.elevation

import androidx.compose.ui.unit.dp
import theme.ButtonColorScheme

/**
 * Defaults read color.shadowColor, so color must stay the first parameter, since Kotlin defaults
 * may only use earlier parameters. elevation20 has a negative y, the opposite vertical offset from
 * 02 and 03.
 */
data class Elevation(
    val color: ButtonColorScheme,
    val elevation00: ElevationValue = ElevationValue(
        x = 0.dp,
        y = 0.dp,
        blur = 0.dp,
        spread = 0.dp,
        color = color.shadowColor,
    ),
    val elevation01: ElevationValue = ElevationValue(
        x = 0.dp,
        y = 0.dp,
        blur = 4.dp,
        spread = 0.dp,
        color = color.shadowColor,
    ),
    val elevation02: ElevationValue = ElevationValue(
        x = 0.dp,
        y = 1.dp,
        blur = 6.dp,
        spread = 0.dp,
        color = color.shadowColor,
    ),
    val elevation03: ElevationValue = ElevationValue(
        x = 0.dp,
        y = 1.dp,
        blur = 10.dp,
        spread = 0.dp,
        color = color.shadowColor,
    ),
    val elevation20: ElevationValue = ElevationValue(
        x = 0.dp,
        y = -1.dp,
        blur = 10.dp,
        spread = 0.dp,
        color = color.shadowColor,
    )
) {
    /** Light shadow (cards in lists). */
    val small: ElevationValue
        get() = elevation01

    /** Shadow of raised controls such as chips. */
    val standard: ElevationValue
        get() = elevation02

    /** Stronger shadow (floating buttons). */
    val medium: ElevationValue
        get() = elevation03

    /** Shadow of filled (primary and secondary) buttons. */
    val button: ElevationValue
        get() = elevation02

    /** Shadow of chips when the font is scaled up. */
    val scaled: ElevationValue
        get() = elevation01
}
