/*
 * Holds three optional click handlers for a transaction list item and returns each one unchanged
 * through the interface getters. equals, hashCode and toString go through those getters, so the
 * class behaves like a data class over the three handlers.
 */
package app.funds.transaction

import java.util.Objects

internal class FundsTransactionListItemInteraction(
  private val detailsButtonOnClick: (() -> Unit)?,
  private val onExpandDetailsClicked: ((Boolean) -> Unit)?,
  private val transactionListItemOnClick: (() -> Unit)?,
) : TransactionListItemInteraction {
  override fun getTransactionListItemOnClick(): (() -> Unit)? = transactionListItemOnClick

  override fun getDetailsButtonOnClick(): (() -> Unit)? = detailsButtonOnClick

  override fun getOnExpandDetailsClicked(): ((Boolean) -> Unit)? = onExpandDetailsClicked

  /**
   * Handlers are function objects, and lambdas compare by identity, so two instances built from
   * separately created lambdas are never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as FundsTransactionListItemInteraction
    return getDetailsButtonOnClick() == other.getDetailsButtonOnClick() &&
      getOnExpandDetailsClicked() == other.getOnExpandDetailsClicked() &&
      getTransactionListItemOnClick() == other.getTransactionListItemOnClick()
  }

  /**
   * This hashes the same three values that equals compares. Objects.hash counts a null handler as
   * 0.
   */
  override fun hashCode(): Int =
    Objects.hash(getDetailsButtonOnClick(), getOnExpandDetailsClicked(), getTransactionListItemOnClick())

  override fun toString(): String =
    "FundsTransactionListItemInteraction(" +
      "detailsButtonOnClick=${getDetailsButtonOnClick()}, " +
      "onExpandDetailsClicked=${getOnExpandDetailsClicked()}, " +
      "transactionListItemOnClick=${getTransactionListItemOnClick()}" +
      ")"
}
