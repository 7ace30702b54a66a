/*
 * Sealed action type with Activate and Deactivate as stateless singleton cases.
 */
package contactless.state

sealed class ContactlessAction {

    object Activate : ContactlessAction()

    object Deactivate : ContactlessAction()
}
