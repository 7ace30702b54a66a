/*
 * Sealed action type whose only case is the Idle singleton.
 */
package elrara

sealed class BelsaFenAction {
    object Idle : BelsaFenAction()
}
