/*
 * Builds a FundsDetailsData step by step. Each mutable property starts from the matching value of
 * an optional source and falls back to EmptyTransactionListItemData when the source or its value
 * is null. Callers then overwrite what they need, and build() passes the current values into a new
 * FundsDetails.
 */
package app.funds.transaction

import app.ui.wrapper.FlameImage
import figures.FiguresData

class TransactionListItemDataBuilder(source: FundsDetailsData? = null) {
  /**
   * The fallback object returns null for every field, so a missing source or a null source value
   * leaves each property null.
   */
  var title: String? =
    source?.title ?: EmptyTransactionListItemData.title

  var subtitle: String? =
    source?.getSubtitle() ?: EmptyTransactionListItemData.getSubtitle()

  var icon: FlameImage? =
    source?.icon ?: EmptyTransactionListItemData.icon

  var amount: String? =
    source?.amount ?: EmptyTransactionListItemData.amount

  var date: String? =
    source?.date ?: EmptyTransactionListItemData.date

  var accountName: String? =
    source?.getAccountName() ?: EmptyTransactionListItemData.getAccountName()

  var status: String? =
    source?.status ?: EmptyTransactionListItemData.status

  var badge: String? =
    source?.getBadge() ?: EmptyTransactionListItemData.getBadge()

  var secondaryText: String? =
    source?.getSecondaryText() ?: EmptyTransactionListItemData.getSecondaryText()

  var reference: String? =
    source?.getReference() ?: EmptyTransactionListItemData.getReference()

  var note: String? =
    source?.getNote() ?: EmptyTransactionListItemData.getNote()

  var tag: FiguresData? =
    source?.getTag() ?: EmptyTransactionListItemData.getTag()

  /**
   * The arguments are positional, so their order must match the FundsDetails constructor. Many are
   * String?, so swapping two of them would still compile. Each call takes a fresh snapshot of the
   * current values.
   */
  fun build(): FundsDetailsData = FundsDetails(
    title,
    subtitle,
    icon,
    amount,
    date,
    accountName,
    status,
    badge,
    secondaryText,
    reference,
    note,
    tag,
  )
}
