/*
 * Fixed tooltip descriptors, each pairing an icon identifier with a title identifier. Being
 * sealed, it limits the tooltips to these four objects.
 */
package app.cards.tags2

sealed class TooltipTag(
    val iconTag: CharSequence,
    val titleTag: CharSequence,
) {
    object AccessTooltip : TooltipTag(
        iconTag = "oneIcnThunder",
        titleTag = "cardsTooltip_text_access"
    )

    object MapShoppingTooltip : TooltipTag(
        iconTag = "oneIcnSimpleTouchPoint",
        titleTag = "cardsTooltip_text_mapShopping"
    )

    object MobilePaymentTooltip: TooltipTag(
        iconTag = "oneIcnMobilePayment",
        titleTag = "cardsTooltip_text_mobilePaymentConfig"

    )

    /**
     * Its icon is the same one that StatementHistoryShortcut uses.
     */
    object ReceiptTooltip: TooltipTag(
        iconTag = "oneIcnReceipt",
        titleTag = "cardsTooltip_text_viewCards"
    )
}
