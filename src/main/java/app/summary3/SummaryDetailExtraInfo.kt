/*
 * Optional display values, each nullable and defaulting to null, that info and link items carry in
 * lists.
 */
package app.summary3

data class SummaryDetailExtraInfo(
    val title: CharSequence? = null,
    val tag: CharSequence? = null,
    val accessibilityTitle: CharSequence? = null,
    val fontScaling: Float? = null,
    val themeResId: Int? = null
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
