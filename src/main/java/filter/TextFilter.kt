/*
 * Text filter that is active only for non-blank text; null, empty or whitespace-only text leaves
 * it inactive.
 */
package filter

data class TextFilter(
    @Suppress("MissingPrimaryConstructorComment")
    val text: String? = null
) : Filter2 {

    override fun isActive(): Boolean = !text.isNullOrBlank()
}
