/*
 * A closed set of five singleton steps, so an exhaustive when over it needs no else branch.
 */
package cards.repayment.model

sealed class RepaymentStep {
    object AmountStep : RepaymentStep()
    object CardStep : RepaymentStep()
    object AccountStep : RepaymentStep()
    object ConfirmStep : RepaymentStep()
    object DoneStep : RepaymentStep()
}
