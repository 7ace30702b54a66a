/*
 * Single-method contract for any object that supplies its label as a string.
 */
package app.ui.label

interface LabelProvider {
    fun getLabel(): String
}
