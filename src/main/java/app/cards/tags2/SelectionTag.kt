/*
 * Sealed set of selection tags, currently holding only the pending-settlement identifier.
 */
package app.cards.tags2

sealed class SelectionTag(val tag: CharSequence) {
    object PendingSettlementTag: SelectionTag("generic_button_pendingSettlement")
}
