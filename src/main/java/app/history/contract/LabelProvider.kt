/*
 * Declares a one-method contract through which an implementer supplies a text label.
 */
package app.history.contract

interface LabelProvider {
    fun label(): String
}
