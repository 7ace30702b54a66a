/*
 * Styles a shortcut view in two stages. The base StyleApplier styling and configureNavigationTags
 * run first. Then a second stage overwrites the text, icon, tint, colour and test tags for the
 * share, PDF, reissue, delete and edit navigations. Navigations not listed in the when keep the
 * first-stage result unchanged.
 */
package app.sendmoney.mapping

import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.tag.TransferTags
import com.calnono.one.sendmoneyone.ui.tag.ItemDetail

/**
 * Applies the send-money texts, icons and tags to the shortcut view of a [NavigationOption].
 */
interface NavigationOptionsProvider : StyleApplier<NavigationOption> {

    /**
     * Default body on the interface. Implementers get this behaviour unless they override it, and
     * it still delegates to the StyleApplier default through super.
     */
    override fun applyStyle(option: NavigationOption, optionView: CommonOptionView?): CommonOptionView {
        // The base styling and the tags must be applied before the when below, so that the values
        // set per navigation replace theirs rather than being replaced by them.
        val view = super.applyStyle(option, optionView).configureNavigationTags(option)

        // The when is used as a statement with no else, so any unmatched navigation simply falls
        // through to return the base-styled view.
        when (option.navigation) {
            CoreNavigation.SHARE_SYSTEM -> {
                view.text = R.string.transfer_share
                view.iconTag = TransferTags.TransferTag.DetailMovementShareButtonIcon.tag
                view.labelTag = TransferTags.TransferTag.DetailMovementShareButtonLabel.tag
                view.buttonTag = TransferTags.TransferTag.DetailMovementShareButton.tag
            }

            // The received and emitted PDF navigations share one branch, so both show the same
            // text, icon and tags.
            SendMoneyNavigation.SEND_MONEY_RECEIVED_TRANSACTION_PDF,
            SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF,
            -> {
                view.text = R.string.string_generate_pdf
                view.icon = R.drawable.ic_pdf_stroke
                // Tinting is turned off here and for the reissue icon, so the drawable is shown
                // without a tint colour applied.
                view.isIconTintable = false
                view.iconTag = TransferTags.TransferTag.ShortcutButtonIconDownloadPdf.tag
                view.labelTag = TransferTags.TransferTag.ShortcutButtonLabelDownloadPdf.tag
                view.buttonTag = TransferTags.TransferTag.ShortcutButtonDownloadPdf.tag
            }

            // No tags are set in this branch, so the reissue button keeps whatever tags
            // configureNavigationTags gave it.
            SendMoneyNavigation.SEND_MONEY_REISSUED -> {
                view.text = R.string.scheduled_operative_option
                view.icon = R.drawable.ic_repeat
                view.isIconTintable = false
            }

            SendMoneyNavigation.SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC -> {
                view.buttonTag = ItemDetail.TRANSFER_DETAILS_DELETE_SHORTCUT.tag
                view.text = R.string.transfer_move_delete
                view.icon = R.drawable.ic_delete
                view.iconColor = app.uicomponents.R.color.commonError
            }

            // The edit shortcut is given the same commonError icon colour as the delete shortcut
            // above.
            SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC -> {
                view.buttonTag = ItemDetail.TRANSFER_DETAILS_EDIT_SHORTCUT.tag
                view.text = R.string.emitter_edit
                view.icon = R.drawable.ic_emitir_a_otro
                view.iconColor = app.uicomponents.R.color.commonError
            }
        }
        return view
    }
}
