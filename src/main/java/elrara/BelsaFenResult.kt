/*
 * Sealed result type whose only case is the Success singleton.
 */
package elrara

sealed class BelsaFenResult {
    object Success : BelsaFenResult()
}
