/*
 * Contract for showing, hiding and checking visibility of a UI element.
 */
package app.controls

interface UiController {
    fun show()
    fun hide()
    fun isVisible(): Boolean
}
