/*
 * Sealed set of transaction shortcuts with the same three-identifier shape as ShortcutButtonTag
 * but a separate type; it currently holds only the PDF view entry.
 */
package app.cards.tags2

sealed class TransactionShortcutTag(
    val buttonTag: CharSequence,
    val iconTag: CharSequence,
    val labelTag: CharSequence,
) {
    object ViewPdfShortcut : TransactionShortcutTag(
        buttonTag = "transaction_buttonOption_viewPdf",
        iconTag = "oneShortcutButton_viewPDF",
        labelTag = "oneIcnViewPdf"
    )
}
