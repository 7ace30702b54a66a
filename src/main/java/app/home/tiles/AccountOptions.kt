/*
 * Defines a closed set of account actions as singleton objects, each carrying three constant
 * string tags: one for its button, one for its icon and one for its label. Nothing here computes
 * or changes state. Callers pick an AccountOption object and read its tags, and because each
 * option is a single shared instance, options can be compared by identity. AccountOptions is the
 * sealed root, and AccountOption is its sealed branch holding every option.
 */
package app.home.tiles

/**
 * Sealed, so its direct subclasses are fixed at compile time and the compiler checks a when over
 * it for exhaustiveness.
 */
sealed class AccountOptions {
    /**
     * The tags are set once in the constructor and never reassigned, and the suppression silences
     * the lint rule of that name here. Every option passes its tags by name, so reordering these
     * parameters would not shift values; SavingOption declares the same three in a different
     * order.
     */
    @Suppress("LongParameterList")
    sealed class AccountOption(
        val buttonTag: CharSequence,
        val iconTag: CharSequence,
        val labelTag: CharSequence
    ) : AccountOptions() {
        object AtmPackage : AccountOption(
            buttonTag = "accountOptionBtnAtmPackage",
            iconTag = "icnAtmPackage",
            labelTag = "frequentOperative_button_atmPackage"
        )
        object AddBanks : AccountOption(
            buttonTag = "accountOptionBtnBanks",
            iconTag = "icnBanks",
            labelTag = "accountOption_label_addBanks"
        )
        /**
         * Alerts and SettingAlerts share the same buttonTag and iconTag and differ only in
         * labelTag, so code that looks options up by button or icon tag gets the same result for
         * both.
         */
        object Alerts : AccountOption(
            buttonTag = "accountOptionBtnAlerts",
            iconTag = "icnAlertConfig",
            labelTag = "accountOption_button_alerts24"
        )
        object Blik : AccountOption(
            buttonTag = "accountOptionBtnBlik",
            iconTag = "icnBlik",
            labelTag = "pl_frequentOperative_button_blik"
        )
        object ChangeAccount : AccountOption(
            buttonTag = "accountOptionBtnChangeAccount",
            iconTag = "icnChangeAccount",
            labelTag = "accountOption_button_changeAccount"
        )
        /**
         * Same button and icon tags as Alerts; only the label tag sets it apart.
         */
        object SettingAlerts : AccountOption(
            buttonTag = "accountOptionBtnAlerts",
            iconTag = "icnAlertConfig",
            labelTag = "accountOption_button_settingAlerts"
        )
        object CurrencyExchange : AccountOption(
            buttonTag = "accountOptionBtnCurrencyExchange",
            iconTag = "icnCurrencyExchange",
            labelTag = "accountOption_button_currencyExchange"
        )
        object CustomerService : AccountOption(
            buttonTag = "accountOptionBtnCustomerService",
            iconTag = "icnCustomerService",
            labelTag = "accountOption_button_customerService"
        )
        object EditGoal : AccountOption(
            buttonTag = "accountOptionBtnEditGoal",
            iconTag = "icnEditGoal",
            labelTag = "pl_frequentOperative_button_editGoal"
        )
        /**
         * Unlike the other options, its buttonTag does not follow the accountOptionBtn prefix, so
         * matching options by that prefix would skip it.
         */
        object PendingSettlement : AccountOption(
            buttonTag = "generic_button_pendingSettlement",
            iconTag = "icnPendingSettlement",
            labelTag = "accountPendingSettlement_button"
        )
        object InternationalExperience : AccountOption(
            buttonTag = "accountOptionBtnInternationalExperience",
            iconTag = "icnInternationalDoc",
            labelTag = "pl_accountOption_button_internationalExperience"
        )
        object FriendPlan : AccountOption(
            buttonTag = "accountOptionBtnMemberGetMember",
            iconTag = "icnMemberGetMember",
            labelTag = "accountOption_button_friendPlan"
        )
        object MoneyBack : AccountOption(
            buttonTag = "accountOptionBtnMoneyBack",
            iconTag = "icnMoneyBack",
            labelTag = "accountOption_button_moneyBack"
        )
        object Multicurrency : AccountOption(
            buttonTag = "accountOptionBtnMulticurrency",
            iconTag = "icnMulticurrency",
            labelTag = "frequentOperative_button_multicurrency"
        )
        object Offer : AccountOption(
            buttonTag = "accountOptionBtnOffer",
            iconTag = "icnOffer",
            labelTag = "frequentOperative_button_contract"
        )
        object PriceAdvisor : AccountOption(
            buttonTag = "accountOptionBtnPriceAdvisor",
            iconTag = "icnPriceAdvisor",
            labelTag = "cardOption_button_priceAdvisor"
        )
        object QrCode : AccountOption(
            buttonTag = "accountOptionBtnQrCode",
            iconTag = "icnQR",
            labelTag = "accountOption_button_generateQR"
        )
        object Repayment : AccountOption(
            buttonTag = "accountOptionBtnRepayment",
            iconTag = "icnRepayment",
            labelTag = "pl_frequentOperative_button_repayment"
        )
        object SavingGoals : AccountOption(
            buttonTag = "accountOptionBtnSavingGoals",
            iconTag = "icnSavingGoals",
            labelTag = "accountOption_button_savingGoals"
        )
        object Statements : AccountOption(
            buttonTag = "accountOptionBtnStatements",
            iconTag = "icnAccountStatements",
            labelTag = "accountOption_button_statements"
        )
        object TransHistory : AccountOption(
            buttonTag = "accountOptionBtnTransHistory",
            iconTag = "icnTransHistory",
            labelTag = "accountOption_button_transHistory"
        )
    }

    /**
     * An empty companion gives other files a receiver for extension functions called as
     * AccountOptions.name().
     */
    companion object {}
}
