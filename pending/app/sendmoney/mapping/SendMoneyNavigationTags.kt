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
    // The when is a statement with no else, so a navigation not listed here keeps the view exactly
    // as the base styling left it.
    when (item.navigation) {
        // Sharing replaces only the text. The icon and description stay as styled.
        CoreNavigation.SHARE_SYSTEM -> {
            setText(R.string.generic_shared)
            setIconTag(TransferTag.DetailMovementShareButtonIcon.tag)
            setLabelTag(TransferTag.DetailMovementShareButtonLabel.tag)
            setButtonTag(TransferTag.DetailMovementShareButton.tag)
        }

        // Only test tags are set here. The text, description and icon come from the base styling.
        SendMoneyNavigation.SEND_MONEY_TRANSFER -> {
            setOptionButtonTag(TransferTag.TransferOptionButton.tag)
            setLabelTag(TransferTag.TransferAccountOptionText.tag)
            setIconTag(TransferTag.TransferIcon.tag)
            setButtonTag(TransferTag.BtnTransferOptionButton.tag)
            setTag(TransferTag.Transfer2.tag)
        }

        // Sending again also sets tags only, so its visible content comes from the base styling.
        SendMoneyNavigation.SEND_MONEY_REISSUED -> {
            setOptionButtonTag(TransferTag.TransferButtonSendAgainAlt.tag)
            setLabelTag(TransferTag.TransferButtonSendAgain.tag)
            setIconTag(TransferTag.ShortcutButtonIconSendAgain.tag)
            setButtonTag(TransferTag.ShortcutButtonSendAgain.tag)
        }

        // The download icon is marked non-tintable so it keeps its own colours instead of taking
        // the option's tint.
        SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF -> {
            setText(R.string.generic_download)
            setIcon(DesignSystemIcons.download)
            setIconTintable(false)
            setOptionButtonTag(TransferTag.SummaryButtonDownloadPdfAlt.tag)
            setLabelTag(TransferTag.SummaryButtonDownloadPdf.tag)
            setIconTag(TransferTag.ShortcutButtonIconDownloadPdf.tag)
            setButtonTag(TransferTag.ShortcutButtonDownloadPdf.tag)
        }

        // Own-account transfers override the text, description and icon as well as the tags.
        SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> {
            setOptionButtonTag(TransferTag.TransferAccountOptionButton.tag)
            setLabelTag(TransferTag.TransferAccountOptionText.tag)
            setIconTag(TransferTag.TransactionsIcon.tag)
            setButtonTag(TransferTag.BtnTransferAccountOptionButton.tag)
            setTag(TransferTag.TransferAccount.tag)
            setText(R.string.operative_transfer_own_accounts)
            setDescription(R.string.operative_transfer_own_accounts_description)
            setIcon(DrawableIds.ownAccountsTransfer)
        }

        // Scheduled and periodic transfers also set their own text, description and icon before
        // the tags.
        SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC -> {
            setText(R.string.effective_date)
            setDescription(R.string.periodic_description)
            setIcon(DrawableIds.periodicTransfer)
            setOptionButtonTag(TransferTag.TransferOptionButtonPeriodic.tag)
            setLabelTag(TransferTag.TransferOptionTextPeriodic.tag)
            setIconTag(TransferTag.RefreshIcon.tag)
            setButtonTag(TransferTag.BtnTransferOptionButtonPeriodic.tag)
            setTag(TransferTag.Periodic.tag)
        }
    }
}
