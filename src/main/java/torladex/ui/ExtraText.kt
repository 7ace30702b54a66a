/*
 * Extends the shared text state with one more nullable text field.
 */
package torladex.ui

class ExtraText : BaseTextState() {
    var extraText: CharSequence? = null
}
