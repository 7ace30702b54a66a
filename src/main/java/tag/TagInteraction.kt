/*
 * Contract exposing a tag's optional click handler as a nullable function value.
 */
package tag

interface TagInteraction {
    fun onClick(): (() -> Unit)?
}
