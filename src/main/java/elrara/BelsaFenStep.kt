/*
 * Sealed set of four step singletons: Input, Confirmation, Processing and Completed.
 */
package elrara

sealed class BelsaFenStep {
    object Input : BelsaFenStep()
    object Confirmation : BelsaFenStep()
    object Processing : BelsaFenStep()
    object Completed : BelsaFenStep()
}
