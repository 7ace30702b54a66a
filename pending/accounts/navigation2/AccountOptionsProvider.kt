/*
 * Sets how shortcut and more-option entries look. decorate takes a NavigationOption from the
 * account, send-money or receipt navigation family and runs one configure function. That function
 * writes a title resource, an icon key, icon tinting and view tags onto the given
 * CommonOptionView. Most configure functions copy their tags from an AccountItem.ShortcutItem
 * object; the donate entry copies them from MoreOptionsTags instead. The class holds no state, so
 * decorate can be called for any number of views in any order. Options from other families, and
 * unmatched values inside the three handled families, return null and leave the view untouched.
 */
package accounts.navigation2

import app.accountoptions.AccountItem
import injection.config.AppScope
import app.ids3.IconKeys
import app.navigation.binding.OptionDecorator
import app.resources5.ResourceIds
import app.shortcut.CommonOptionView
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import tags.MoreOptionsTags

@ContributesMultibinding(
    scope = AppScope::class
)
/**
 * Registered into the app-scoped OptionDecorator multibinding, with an empty injectable
 * constructor.
 */
class AccountOptionsProvider @Inject constructor() : OptionDecorator {
    // Returns null when the option is not decorated here
    override fun decorate(navigationOption: NavigationOption, optionView: CommonOptionView): Unit? =
        when (navigationOption.navigation) {
            is AccountNavigation -> when (navigationOption.navigation) {
                // Each configure function's with block ends in an assignment, so it returns Unit,
                // a non-null result that marks the option as decorated, unlike the null of the
                // else branches.
                AccountNavigation.SHORTCUT_CLOSEACCOUNT -> configureCloseAccountOption(optionView)
                AccountNavigation.SHORTCUT_DONATE -> configureDonateOption(optionView)
                AccountNavigation.SHORTCUT_ACCOUNTS_CORREOSCASH -> configureCorreosCashOption(optionView)
                AccountNavigation.SHORTCUT_ACCOUNTDETAIL -> configureAccountDetailOption(optionView)

                // Each account shortcut maps to exactly one configure function; SHORTCUT_MYSPACE,
                // for example, only ever reaches configureMySpaceOption.
                AccountNavigation.SHORTCUT_MYSPACE -> configureMySpaceOption(optionView)
                AccountNavigation.SHORTCUT_FOREIGNCURRENCY -> configureForeignCurrencyOption(optionView)
                AccountNavigation.SHORTCUT_ONEACCOUNT -> configureOneAccountOption(optionView)
                AccountNavigation.SHORTCUT_ACCOUNT_ONEPAYFX -> configureOnePayFxOption(optionView)
                // The repeat and return transaction entries set no text here, so the view keeps
                // whatever text it already had.
                AccountNavigation.ACCOUNT_TRANSACTION_REPEAT -> configureRepeatTransactionOption(
                    optionView
                )

                AccountNavigation.ACCOUNT_TRANSACTION_RETURN -> configureReturnTransactionOption(
                    optionView
                )

                // The certificates and testamentary entries share the document icon but use
                // different ShortcutItem tags.
                AccountNavigation.ACCOUNT_GET_CERTIFICATES -> configureCertificatesOption(optionView)
                AccountNavigation.ACCOUNT_TESTAMENTARY -> configureTestamentaryOption(optionView)
                AccountNavigation.SHORTCUT_FINANCEPAYMENTS -> configureFinancePaymentsOption(
                    optionView
                )

                AccountNavigation.SHORTCUT_AUTOMATICOPERATIONS -> configureAutomaticOperationsOption(
                    optionView
                )

                // ACCOUNT_TRANSACTION_PDF uses the PDF icon and the ViewPdfShortcut tags.
                AccountNavigation.ACCOUNT_TRANSACTION_PDF -> configureTransactionPdfOption(
                    optionView
                )

                else -> null
            }

            is SendMoneyNavigation -> when (navigationOption.navigation) {
                // In the send-money family, only the favourite-transfer shortcut is decorated;
                // every other SendMoneyNavigation value returns null.
                SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER -> configureFavoriteTransferOption(
                    optionView
                )

                else -> null
            }

            is ReceiptNavigation -> when (navigationOption.navigation) {
                // The three receipt shortcuts each have their own title, icon and tags.
                ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYTAX -> configurePayTaxOption(optionView)
                ReceiptNavigation.SHORTCUT_CANCELBILL -> configureCancelBillOption(optionView)
                ReceiptNavigation.SHORTCUT_RETURNBILL -> configureReturnBillOption(optionView)
                // Both direct-debit change destinations share one appearance and the
                // ChangeDirectDebitShortcut tags.
                ReceiptNavigation.RECEIPTS_MASSIVE_CHANGE_DIRECT_DEBIT,
                ReceiptNavigation.RECEIPT_CHANGE_DIRECT_DEBIT -> configureChangeDirectDebitOption(
                    optionView
                )

                else -> null
            }

            else -> null
        }

    /**
     * Most configure functions follow this pattern: set the title resource and icon key, turn
     * tinting off, then copy the container, icon and title tags from one ShortcutItem.
     */
    private fun configureTransactionPdfOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.transactionPdfTitle
        icon = IconKeys.pdfIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.ViewPdfShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * The SHORTCUT_ACCOUNT_ONEPAYFX entry, tagged from OnePayShortcut.
     */
    private fun configureOnePayFxOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.onePayFxTitle
        icon = IconKeys.onePayFxIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.OnePayShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Reached from SendMoneyNavigation, yet its tags come from the AccountItem shortcut
     * SendToFavouriteShortcut.
     */
    private fun configureFavoriteTransferOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.favoriteTransferTitle
        icon = IconKeys.favoriteTransferIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.SendToFavouriteShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Reached from ReceiptNavigation.SHORTCUT_RETURNBILL and tagged from ReturnReceiptShortcut.
     */
    private fun configureReturnBillOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.returnBillTitle
        icon = IconKeys.returnBillIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.ReturnReceiptShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * The close-account entry uses CancelAccountShortcut tags; AccountNavigationHandler handles
     * tapping on the same SHORTCUT_CLOSEACCOUNT option.
     */
    private fun configureCloseAccountOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.closeAccountTitle
        icon = IconKeys.closeAccountIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.CancelAccountShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Uses the same repeat icon as configureRepeatTransactionOption, but keeps its own title and
     * tags.
     */
    private fun configureAutomaticOperationsOption(optionView: CommonOptionView) =
        with(optionView) {
            text = ResourceIds.automaticOperationsTitle
            icon = IconKeys.repeatIcon
            isIconTintable = false
            val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.AutomaticOperationsShortcut
            containerTag = item.containerTag
            iconTag = item.iconTag
            titleTag = item.titleTag
        }

    /**
     * Shared by both direct-debit change destinations, so changing it alters both entries.
     */
    private fun configureChangeDirectDebitOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.changeDirectDebitTitle
        icon = IconKeys.changeDirectDebitIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.ChangeDirectDebitShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Reached from ReceiptNavigation.SHORTCUT_CANCELBILL and tagged from CancelReceiptShortcut.
     */
    private fun configureCancelBillOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.cancelBillTitle
        icon = IconKeys.cancelBillIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.CancelReceiptShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Only the title and tags are written here; icon and isIconTintable stay as they were already
     * set on the view.
     */
    private fun configurePayTaxOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.payTaxTitle
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.BillTaxPtShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * The SHORTCUT_FINANCEPAYMENTS entry, tagged from FinancingOfReceiptsShortcut.
     */
    private fun configureFinancePaymentsOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.financePaymentsTitle
        icon = IconKeys.financePaymentsIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.FinancingOfReceiptsShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Uses the same icon as configureCertificatesOption; only the title and TestamentaryShortcut
     * tags tell them apart.
     */
    private fun configureTestamentaryOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.testamentaryTitle
        icon = IconKeys.documentIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.TestamentaryShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * Uses the document icon with CertificateOfOwnershipShortcut tags.
     */
    private fun configureCertificatesOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.certificatesTitle
        icon = IconKeys.documentIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.CertificateOfOwnershipShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * The SHORTCUT_ONEACCOUNT entry, tagged from OneAccountShortcut.
     */
    private fun configureOneAccountOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.oneAccountTitle
        icon = IconKeys.oneAccountIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.OneAccountShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * No title text is set; the tags are written in icon, title, container order.
     */
    private fun configureReturnTransactionOption(optionView: CommonOptionView) = with(optionView) {
        icon = IconKeys.returnTransferIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.ReturnSendMoneyShortcut
        iconTag = item.iconTag
        titleTag = item.titleTag
        containerTag = item.containerTag
    }

    /**
     * Like the return entry, it sets no title text, and it uses the repeat icon with
     * RepeatSendMoneyShortcut tags.
     */
    private fun configureRepeatTransactionOption(optionView: CommonOptionView) = with(optionView) {
        icon = IconKeys.repeatIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.RepeatSendMoneyShortcut
        iconTag = item.iconTag
        titleTag = item.titleTag
        containerTag = item.containerTag
    }

    /**
     * The SHORTCUT_FOREIGNCURRENCY entry, tagged from ForeignCurrencyShortcut.
     */
    private fun configureForeignCurrencyOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.foreignCurrencyTitle
        icon = IconKeys.foreignCurrencyIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.ForeignCurrencyShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * The SHORTCUT_MYSPACE entry, tagged from MySpaceShortcut.
     */
    private fun configureMySpaceOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.mySpaceTitle
        icon = IconKeys.mySpaceIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.MySpaceShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * The same SHORTCUT_ACCOUNTDETAIL option is routed by AccountNavigationHandler to the accounts
     * container.
     */
    private fun configureAccountDetailOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.accountDetailTitle
        icon = IconKeys.accountDetailIcon
        isIconTintable = false
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.AccountDetailShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
    }

    /**
     * This is the only entry that also copies a descriptionTag from its ShortcutItem.
     */
    private fun configureCorreosCashOption(optionView: CommonOptionView) = with(optionView) {
        icon = IconKeys.correosCashIcon
        isIconTintable = false
        text = ResourceIds.correosCashTitle
        val item: AccountItem.ShortcutItem = AccountItem.ShortcutItem.CorreosCashShortcut
        containerTag = item.containerTag
        iconTag = item.iconTag
        titleTag = item.titleTag
        // The other configure functions leave descriptionTag untouched.
        descriptionTag = item.descriptionTag
    }

    /**
     * Takes its tags from MoreOptionsTags rather than AccountItem, and is the only entry that sets
     * labelTag; AccountNavigationHandler.label supplies a label for the same SHORTCUT_DONATE
     * option.
     */
    private fun configureDonateOption(optionView: CommonOptionView) = with(optionView) {
        text = ResourceIds.donateTitle
        isIconTintable = false
        icon = IconKeys.donateIcon
        val tags: MoreOptionsTags = MoreOptionsTags.DonateDalvoniaTags
        labelTag = tags.labelTag
        iconTag = tags.iconTag
        titleTag = tags.titleTag
        containerTag = tags.containerTag
    }
}
