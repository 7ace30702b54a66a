/*
 * Minimal contract for anything that can show a string of text.
 */
package survey

interface TextDisplay {

    fun setText(text: String)
}
