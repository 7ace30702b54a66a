/*
 * Decorates a CommonOptionView with the texts, icons, description and test tags that match the
 * navigation of a NavigationOption. It runs after the generic styling in
 * SendMoneyNavigationOptions, so any field set here replaces the earlier value. Because it uses
 * apply, the same view is returned for chaining.
 */
package app.sendmoney.mapping

import app.activity.result.DrawableIds
import app.resources.R
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.tag.TransferTags.TransferTag
import designsystem.DesignSystemIcons

/**
 * Sets texts, icons and tags of the option depending on its navigation.
 */
internal fun CommonOptionView.configureNavigationTags(item: NavigationOption) = apply {
    // The `when` has no else branch, so a navigation not listed here leaves the view exactly as
    // the earlier styling set it.
    when (item.navigation) {
        // Sets the shared text but no optionButtonTag or icon, so those keep their earlier values.
        CoreNavigation.SHARE_SYSTEM -> {
            text = R.string.generic_shared
            iconTag = TransferTag.DetailMovementShareButtonIcon.tag
            labelTag = TransferTag.DetailMovementShareButtonLabel.tag
            buttonTag = TransferTag.DetailMovementShareButton.tag
        }

        // Changes only tags, so the text and icon from the earlier styling stay in place.
        SendMoneyNavigation.SEND_MONEY_TRANSFER -> {
            optionButtonTag = TransferTag.TransferOptionButton.tag
            labelTag = TransferTag.TransferAccountOptionText.tag
            iconTag = TransferTag.TransferIcon.tag
            buttonTag = TransferTag.BtnTransferOptionButton.tag
            tag = TransferTag.Transfer2.tag
        }

        // Like the transfer case, this sets tags only and adds no tag value.
        SendMoneyNavigation.SEND_MONEY_REISSUED -> {
            optionButtonTag = TransferTag.TransferButtonSendAgainAlt.tag
            labelTag = TransferTag.TransferButtonSendAgain.tag
            iconTag = TransferTag.ShortcutButtonIconSendAgain.tag
            buttonTag = TransferTag.ShortcutButtonSendAgain.tag
        }

        // Tinting is turned off so the download icon is shown with its own colours.
        SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF -> {
            text = R.string.generic_download
            icon = DesignSystemIcons.download
            isIconTintable = false
            optionButtonTag = TransferTag.SummaryButtonDownloadPdfAlt.tag
            labelTag = TransferTag.SummaryButtonDownloadPdf.tag
            iconTag = TransferTag.ShortcutButtonIconDownloadPdf.tag
            buttonTag = TransferTag.ShortcutButtonDownloadPdf.tag
        }

        // Reuses the same labelTag as SEND_MONEY_TRANSFER, so both options carry an identical
        // label tag.
        SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> {
            optionButtonTag = TransferTag.TransferAccountOptionButton.tag
            labelTag = TransferTag.TransferAccountOptionText.tag
            iconTag = TransferTag.TransactionsIcon.tag
            buttonTag = TransferTag.BtnTransferAccountOptionButton.tag
            tag = TransferTag.TransferAccount.tag
            text = R.string.operative_transfer_own_accounts
            description = R.string.operative_transfer_own_accounts_description
            icon = DrawableIds.ownAccountsTransfer
        }

        // Its icon tag is RefreshIcon, not a tag specific to periodic transfers.
        SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC -> {
            text = R.string.effective_date
            description = R.string.periodic_description
            icon = DrawableIds.periodicTransfer
            optionButtonTag = TransferTag.TransferOptionButtonPeriodic.tag
            labelTag = TransferTag.TransferOptionTextPeriodic.tag
            iconTag = TransferTag.RefreshIcon.tag
            buttonTag = TransferTag.BtnTransferOptionButtonPeriodic.tag
            tag = TransferTag.Periodic.tag
        }
    }
}
