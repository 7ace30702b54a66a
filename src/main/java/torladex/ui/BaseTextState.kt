/*
 * Shared base giving subclasses nullable primary and secondary text, unset by default.
 */
package torladex.ui

abstract class BaseTextState {
    var primaryText: CharSequence? = null
    var secondaryText: CharSequence? = null
}
