/*
 * Abstraction for any source that returns a String on demand.
 */
package text

interface TextProvider {
    fun getText(): String
}
