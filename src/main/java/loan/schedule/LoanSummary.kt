package loan.schedule

/**
 * The selected loan as the payment schedule screen names it: its display name (null when the loan
 * has none) and its number. Built by app.poland.loans.LoanRepositoryImpl.getLoanList.
 */
data class LoanSummary(
    val loanName: String?,
    val loanNumber: String,
)
