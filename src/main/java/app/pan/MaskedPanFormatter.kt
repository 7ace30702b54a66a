/*
 * Masks a PAN as an asterisk followed by its last four characters.
 */
package app.pan

class MaskedPanFormatter {
    fun maskPan(pan: String): String {
        // Shorter input is kept whole, so "12" gives "*12" and "" gives "*".
        return "*${pan.takeLast(4)}"
    }
}
