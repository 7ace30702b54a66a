/*
 * Acts as a FundsDetailsData in which every property and getter returns null.
 * TransactionListItemDataBuilder uses it as the fallback for each value that its source leaves
 * null.
 */
package app.funds.transaction

import app.ui.wrapper.FlameImage
import figures.FiguresData

object EmptyTransactionListItemData : FundsDetailsData {
  override val title: String? = null

  override fun getSubtitle(): String? = null

  override val icon: FlameImage? = null

  override val amount: String? = null

  override val date: String? = null

  override fun getAccountName(): String? = null

  override val status: String? = null

  override fun getBadge(): String? = null

  override fun getSecondaryText(): String? = null

  override fun getReference(): String? = null

  override fun getNote(): String? = null

  override fun getTag(): FiguresData? = null
}
