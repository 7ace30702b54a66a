/*
 * Gives each view on the transfer screens a fixed tag string, held by one singleton object per
 * view. Being sealed, the hierarchy can only be extended in this module, so a `when` over
 * `TransferTag` can cover every case. The string sits in the `internal` property `tag`, so only
 * this module can read it; callers outside pass the objects themselves.
 */
package com.calnono.one.sendmoneyone.ui.tag

sealed class TransferTags {
    companion object {}

    // Tags that identify the views of the transfer screens
    sealed class TransferTag(internal val tag: CharSequence) : TransferTags() {
        object DetailMovementShareButton : TransferTag("detailMovementShareButtonTag")

        object TransferOptionButton : TransferTag("transferOption_button_transfer")

        object TransferAccountOptionButton : TransferTag("transferOption_button_transferAccount")
        object TransferAccountOptionText : TransferTag("transferOption_text_transferAccount")
        object TransferAccount : TransferTag("transferAccount")
        object TransferIcon : TransferTag("oneIcnTransfer")
        object Transfer2 : TransferTag("transfer")
        object TransferButtonSendAgain : TransferTag("transferButtonSendAgain")
        /**
         * Carries the same string as `TransferButtonSendAgain`, so a view looked up by this tag
         * cannot be told apart from one tagged by that object.
         */
        object TransferButtonSendAgainAlt : TransferTag("transferButtonSendAgain")
        object ShortcutButtonSendAgain : TransferTag("oneShortcutButton_sendAgain")
        object ShortcutButtonIconSendAgain : TransferTag("oneShortcutButtonIcn_sendAgain")

        object DetailMovementShareButtonIcon : TransferTag("detailMovementShareButtonTag_icon")
        object DetailMovementShareButtonLabel : TransferTag("detailMovementShareButtonTag_label")
        object TransactionsIcon : TransferTag("oneIcnTransactions")

        /**
         * Shares its string with `SummaryButtonDownloadPdf` below, so either object matches the
         * same view.
         */
        object SummaryButtonDownloadPdfAlt : TransferTag("summaryButtonDownloadPDF")
        object SummaryButtonDownloadPdf : TransferTag("summaryButtonDownloadPDF")
        object ShortcutButtonDownloadPdf : TransferTag("oneShortcutButton_downloadPDF")
        object ShortcutButtonIconDownloadPdf : TransferTag("oneShortcutButtonIcn_downloadPDF")
        object ShortcutButtonLabelDownloadPdf : TransferTag("oneShortcutButtonLbl_downloadPDF")
        /**
         * The `Btn` objects carry the `btn_` prefix in front of the matching `transferOption_`
         * string, as the two entries at the end do too, so they tag different views from their
         * unprefixed counterparts.
         */
        object BtnTransferOptionButtonPeriodic : TransferTag("btn_transferOption_button_periodic")

        object TransferOptionButtonPeriodic : TransferTag("transferOption_button_periodic")
        object TransferOptionTextPeriodic : TransferTag("transferOption_text_periodic")
        object Periodic : TransferTag("periodic")
        object RefreshIcon : TransferTag("oneIcnRefresh")

        object BtnTransferAccountOptionButton : TransferTag("btn_transferOption_button_transferAccount")
        object BtnTransferOptionButton : TransferTag("btn_transferOption_button_transfer")
    }
}
