/*
 * Formats seconds as minutes:seconds, with seconds padded to two digits, so 125 gives "2:05".
 */
package app.formatting

object DurationFormatter {
    fun formatDuration(secondsSum: Int): String {
        val m = secondsSum / 60
        val s = secondsSum % 60

        return "$m:${if (s <= 9) "0$s" else s}"
    }
}
