/*
 * A callback that receives the chosen loan alias as a plain string.
 */
package loan.detail.compose

interface LoanAliasListener {
    fun onLoanAliasSelected(loanAlias: String)
}
