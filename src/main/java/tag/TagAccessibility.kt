/*
 * Contract for a tag's accessibility settings; only fontScaling is non-nullable, and every other
 * value may be null.
 */
package tag

interface TagAccessibility {
    val contentDescription: String?
    fun importantForAccessibility(): Boolean?
    fun iconContentDescription(): String?
    fun onClickDescription(): String?
    fun fontScaling(): Boolean
}
