/*
 * Formats the receiver as seconds in zero-padded minutes:seconds form, so 125 gives "02:05".
 */
package app.tree.factory

fun Long.formatDuration(): String {
    val minutes = this / 60
    val seconds = this % 60
    return String.format("%02d:%02d", minutes, seconds)
}
