/*
 * Sealed selection state with a stateless Unselected singleton case.
 */
package contactless.state

sealed class AppSelectionState {

    object Unselected : AppSelectionState()
}
