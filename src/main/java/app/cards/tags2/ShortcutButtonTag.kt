/*
 * Fixed shortcut button descriptors, each giving three identifier strings: one for the button, one
 * for its icon and one for its label. Because the class is sealed, the set of shortcuts is closed
 * to the objects declared here, so a when expression over ShortcutButtonTag can be exhaustive
 * without an else branch. Each entry is a singleton object, so equality checks on it compare
 * identity.
 */
package app.cards.tags2

/**
 * The three identifiers are plain strings chosen per object; nothing links them, so the label may
 * or may not share text with the button.
 */
sealed class ShortcutButtonTag(
    val buttonTag: CharSequence,
    val iconTag: CharSequence,
    val labelTag: CharSequence,
) {
    object AlertsShortcut : ShortcutButtonTag(
        buttonTag = "oneShortcutButton_alerts24",
        iconTag = "oneIcnAlertConfig",
        labelTag = "accountOption_button_alerts24"
    )

    object AtmPackageShortcut : ShortcutButtonTag(
        buttonTag = "oneShortcutButton_atmPackage",
        iconTag = "oneIcnAtmPackage",
        labelTag = "frequentOperative_button_atmPackage"
    )

    /**
     * The label reuses the button identifier string itself.
     */
    object ManagePinShortcut : ShortcutButtonTag(
        buttonTag = "oneShortcutButton_managePin",
        iconTag = "oneIcnManagePin",
        labelTag = "oneShortcutButton_managePin"
    )

    object CreditLimitIncreaseShortcut : ShortcutButtonTag(
        buttonTag = "oneShortcutButton_creditLimitIncrease",
        iconTag = "oneIcnCreditLimitIncrease",
        labelTag = "cardsOption_button_creditLimitIncrease"
    )

    object CardEntryShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_cardEntry",
        iconTag = "oneIcnDepositCard",
        labelTag = "cardsOption_button_cardEntry"
    )

    object CustomerServiceShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_customerService",
        iconTag = "oneIcnCustomerService",
        labelTag = "frequentOperative_button_customerService"
    )

    object GenerateQrShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_generateQR",
        iconTag = "oneIcnQR",
        labelTag = "accountOption_button_generateQR"
    )

    /**
     * Its buttonTag starts with an upper-case "Add", unlike the camel-case pattern of most other
     * button identifiers.
     */
    object AddGoogleWalletShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_AddGoogleWallet",
        iconTag = "oneIcnAddGoogleWallet",
        labelTag = "cardsOption_button_addGoogleWallet"
    )

    object ModifyLimitsShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_modifyLimits",
        iconTag = "oneIcnModifyLimits",
        labelTag = "cardsOption_button_modifyCard"
    )

    object MultiCurrencyShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_multiCurrency",
        iconTag = "oneIcnMultiCurrency",
        labelTag = "frequentOperative_button_multicurrency"
    )

    /**
     * Its identifiers do not follow the oneShortcutButton_ and oneIcn prefixes used by the other
     * entries, so code that relies on those prefixes will not match it.
     */
    object PriceAdvisorShortcut: ShortcutButtonTag(
        buttonTag = "accountOptionBtnPriceAdvisor",
        iconTag = "icnPriceAdvisor",
        labelTag = "cardOption_button_priceAdvisor"
    )

    /**
     * Shares its icon and label with RepayInstallmentsShortcut. Only the buttonTag tells the two
     * apart, and here it equals the label string.
     */
    object CardOptionRepayInstallmentsShortcut: ShortcutButtonTag(
        buttonTag = "cardsOption_button_repayInstallments",
        iconTag = "oneIcnRepayInstallments",
        labelTag = "cardsOption_button_repayInstallments"
    )

    object RefundForPurchasesShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_refundForPurchases",
        iconTag = "oneIcnRefundForPurchases",
        labelTag = "cardsOption_button_duplicate"
    )

    /**
     * Same icon and label as CardOptionRepayInstallmentsShortcut, but with its own
     * oneShortcutButton_ button identifier.
     */
    object RepayInstallmentsShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_repayInstallments",
        iconTag = "oneIcnRepayInstallments",
        labelTag = "cardsOption_button_repayInstallments"
    )

    /**
     * Uses the same icon identifier as TooltipTag.ReceiptTooltip.
     */
    object StatementHistoryShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_StatementHistory",
        iconTag = "oneIcnReceipt",
        labelTag = "cardsOption_button_statementHistory"
    )

    object UsingCardAbroadShortcut: ShortcutButtonTag(
        buttonTag = "oneShortcutButton_usingCardAbroad",
        iconTag = "oneIcnUsingCardAbroad",
        labelTag = "cardsOption_button_usingCardAbroad"
    )

    object BlockFundsShortcut : ShortcutButtonTag(
        buttonTag = "oneShortcutButton_AddGoogleWallet",
        iconTag = "oneIcnBlockedFunds",
        labelTag = "cardsOption_button_blockFunds"
    )

}
