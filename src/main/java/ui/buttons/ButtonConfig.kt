/*
 * Defines a closed set of button configurations. Each one is a singleton holding three string
 * tags: one for the icon, one for the label and one for the button. Because both classes are
 * sealed, a when over ButtonTags can cover every object below without an else branch. New buttons
 * are added as further objects inside ButtonTags.
 */
package ui.buttons

sealed class ButtonConfig {

    /**
     * An empty companion that gives ButtonConfig a place to hang companion extension functions.
     */
    companion object {}

    /**
     * Tags are fixed when each object is built. Every iconTag below starts with "icn", and every
     * labelTag contains "_button_"; buttonTag values follow no single pattern.
     */
    sealed class ButtonTags(
        val iconTag: CharSequence,
        val labelTag: CharSequence,
        val buttonTag: CharSequence
    ) : ButtonConfig() {
        object AlertsButton : ButtonTags(
            iconTag = "icnAlertConfig",
            labelTag = "accountOption_button_alerts24",
            buttonTag = "accountOptionBtnCertificateOfOwnership"
        )

        object ChangeAliasButton : ButtonTags(
            iconTag = "icnChangeAlias",
            labelTag = "cardsOption_button_changeAlias",
            buttonTag = "operateBtnChangeAlias"
        )

        object CloseTermDepositButton : ButtonTags(
            iconTag = "icnCloseTermDeposit",
            labelTag = "savingOption_button_closeTermDeposit",
            buttonTag = "closeTermDepositButton"
        )

        object CustomerServiceButton : ButtonTags(
            iconTag = "icnCustomerService",
            labelTag = "frequentOperative_button_customerService",
            buttonTag = "pgBtnCustomerService"
        )

        /**
         * Pairs with CloseTermDepositButton, and its three tags use the same naming shape.
         */
        object OpenTermDepositButton : ButtonTags(
            iconTag = "icnOpenTermDeposit",
            labelTag = "savingOption_button_openTermDeposit",
            buttonTag = "openTermDepositButton"
        )

        object OfferButton : ButtonTags(
            iconTag = "icnOffer",
            labelTag = "frequentOperative_button_contract",
            buttonTag = "pgBtnContract"
        )

        object StatementHistoryButton : ButtonTags(
            iconTag = "icnStatementHistory",
            labelTag = "cardsOption_button_statementHistory",
            buttonTag = "cardsOptionBtnStatementHistory"
        )

        object SavingGoalsButton : ButtonTags(
            iconTag = "icnSavingGoals",
            labelTag = "savingOption_button_savingGoals",
            buttonTag = "pgBtnSavingGoals"
        )

        /**
         * Its labelTag sits in the frequentOperative group, while its buttonTag uses the
         * savingOption prefix.
         */
        object SavingSendMoneyButton : ButtonTags(
            iconTag = "icnSavingSendMoney",
            labelTag = "frequentOperative_button_savingSendMoney",
            buttonTag = "savingOptionBtnSendMoney"
        )

    }

}
