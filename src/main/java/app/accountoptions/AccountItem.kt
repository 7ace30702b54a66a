/*
 * Builds a sealed set of account items whose one shown branch, ShortcutItem, carries nullable tag
 * strings for a button, icon, label and image. Each shortcut is a singleton object nested in
 * ShortcutItem that fixes those tags through the constructor. Only the cash shortcut sets
 * imageTag, and no object passes a title. Because the shortcuts are singletons, code can compare
 * them by identity or match them with is checks. ShortcutItem is open, so other shortcuts can also
 * exist as new subclasses or as plain instances built with the default constructor.
 */
package app.accountoptions

/**
 * Sealed, so direct subclasses must sit in this module and package. A when over AccountItem is
 * exhaustive with a single is ShortcutItem branch. Listing the nested objects alone does not cover
 * that branch, because ShortcutItem is open.
 */
sealed class AccountItem {

    /**
     * Every tag defaults to null, so each subclass passes only the tags it uses. The title is
     * private, so code outside this class cannot read it.
     */
    open class ShortcutItem(
            val buttonTag: CharSequence? = null,
            val iconTag: CharSequence? = null,
            val labelTag: CharSequence? = null,
            val imageTag: CharSequence? = null,
            private val title: CharSequence? = null
    ) : AccountItem() {
        object AccountDetailShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_accountDetail",
                iconTag = "oneIcnInfo",
                labelTag = "accountOption_button_detail"
        )
        object AutomaticOperationsShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_automaticOperations",
                iconTag = "oneIcnAutomaticOperations",
                labelTag = "accountOption_button_automaticOperations"
        )
        object BillTaxPtShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_billTaxPT",
                iconTag = "icnPayTax",
                labelTag = "accountOption_button_payTaxes"
        )
        object CancelAccountShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_cancelAccount",
                iconTag = "oneIcnCancelAccount",
                labelTag = "accountOption_button_cancelAccount",
        )
        object CancelReceiptShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_cancelReceipt",
                iconTag = "oneIcnCancelReceipt",
                labelTag = "accountOption_button_cancelReceipt"
        )
        object CertificateOfOwnershipShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_certificateOfOwnership",
                iconTag = "oneIcnCertificate",
                labelTag = "accountOption_button_certificateOfOwnership"
        )
        object ChangeDirectDebitShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_changeDirectDebit",
                iconTag = "oneIcnChangeDirectDebit",
                labelTag = "accountOption_button_changeDirectDebit"
        )
        /**
         * This is the one shortcut that also supplies an imageTag; every other nested object
         * leaves it null.
         */
        object CorreosCashShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_correosCash",
                iconTag = "oneIcnCorreosCash",
                labelTag = "accountOption_button_correosCash",
                imageTag = "oneShortcutButton_correosCash_img"
        )
        object FinancingOfReceiptsShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_financingOfReceiptsSP",
                iconTag = "oneIcnFinancingOfReceipts",
                labelTag = "accountOption_button_financingOfReceipts"
        )
        object ForeignCurrencyShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_foreignCurrency",
                iconTag = "oneIcnForeignCurrency",
                labelTag = "accountOption_button_foreignCurrency"
        )
        object OneAccountShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_oneAccount",
                iconTag = "oneIcnHireCards",
                labelTag = "accountOption_button_account"
        )
        object OnePayShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_onePayFx",
                iconTag = "oneIcnOnePayFx",
                labelTag = "accountOption_button_onePay"
        )
        /**
         * Its icon and label tags are the button tag plus _icon and _label suffixes, unlike the
         * accountOption_button_ labels used by most other shortcuts.
         */
        object RepeatSendMoneyShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_transactionBtnRepeatSendMoney",
                iconTag = "oneShortcutButton_transactionBtnRepeatSendMoney_icon",
                labelTag = "oneShortcutButton_transactionBtnRepeatSendMoney_label"
        )
        /**
         * Follows the same suffix pattern as the repeat shortcut above.
         */
        object ReturnSendMoneyShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_transactionBtnReturnSendMoney",
                iconTag = "oneShortcutButton_transactionBtnReturnSendMoney_icon",
                labelTag = "oneShortcutButton_transactionBtnReturnSendMoney_label"
        )
        object ReturnReceiptShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_returnReceipt",
                iconTag = "oneIcnReturnReceipt1",
                labelTag = "accountOption_button_returnedReceipt"
        )
        object OneProductShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_santanderOne",
                iconTag = "oneIcnOne",
                labelTag = "accountOption_button_santanderOne"
        )
        object SendToFavouriteShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_sendToFavourite",
                iconTag = "oneIcnSendToFavourite",
                labelTag = "accountOption_button_sendFavourite"
        )
        object TestamentaryShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_testamentary",
                iconTag = "oneIcnTestamentary",
                labelTag = "accountOption_button_testamentary"
        )
        object ViewPdfShortcut : ShortcutItem(
                buttonTag = "oneShortcutButton_viewPdf",
                iconTag = "oneIcnViewPdf",
                labelTag = "accountOption_button_viewPdf"
        )
    }

    /**
     * This empty companion lets extension members be declared on AccountItem.Companion.
     */
    companion object
}
