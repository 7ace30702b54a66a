/*
 * Marks which of the two flow steps is current, so a when over it is exhaustive.
 */
package app.summary.model

sealed interface SendMoneyStep {
    data object Summary : SendMoneyStep
    data object Confirm : SendMoneyStep
}
