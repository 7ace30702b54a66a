/*
 * Sealed base of the list rows. Its direct subclasses must share its package and module.
 */
package app.loan.transactions

import filteritems.ListItem

sealed class LoanTransactionItem : ListItem
