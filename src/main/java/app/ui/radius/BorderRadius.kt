package app.ui.radius

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Radius and border-width values in dp; copy() can override any one of them.
 */
data class BorderRadius(
  val sizeBorderRadius01: Dp = 0.0.dp,
  val sizeBorderRadius02: Dp = 4.0.dp,
  val sizeBorderRadius03: Dp = 8.0.dp,
  val sizeBorderRadius04: Dp = 12.0.dp,
  val sizeBorderRadius05: Dp = 50.0.dp,
  val sizeBorderRadius06: Dp = 2.0.dp,
  val sizeBorderWidth01: Dp = 1.0.dp,
  val sizeBorderWidth02: Dp = 2.0.dp,
) {
    /** Corner radius of text inputs. */
    val inputCorner: Dp
        get() = sizeBorderRadius02

    /** Rounded (pill) ends of chips. */
    val s: Dp
        get() = sizeBorderRadius05

    /** Top corners of bottom sheets. */
    val rounded: Dp
        get() = sizeBorderRadius04

    /** The base corner radius (the highlight box of figures). */
    val base: Dp
        get() = sizeBorderRadius02

    /** Corners of badges: fully rounded (pill) ends. */
    fun shape(): Dp = sizeBorderRadius05

    /** Border width of outlined badges. */
    fun borderWidth(): Dp = sizeBorderWidth01
}
