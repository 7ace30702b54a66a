/*
 * Declares title and subtitle as read-only CharSequence values, which allows styled text.
 */
package loan.transactions.ui

interface LoanTransactionLabels {
    val title: CharSequence
    val subtitle: CharSequence
}
