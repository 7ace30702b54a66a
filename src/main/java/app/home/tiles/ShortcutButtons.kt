/*
 * Lists the shortcut tiles as data objects of the sealed ShortcutButton, each holding fixed
 * button, icon and label tags. Being data objects, each prints its own name from toString and
 * equals only itself, so two shortcuts with identical tags stay distinct values. Every button tag
 * starts with oneShortcutButton and every icon tag with oneIcn, while three labels use cardsOption
 * or loansOption keys instead.
 */
package app.home.tiles

sealed class ShortcutButtons {

    /**
     * The protected constructor lets only subclasses create instances;
     * SavingOptions.SavingOption.SavingGoalsShortcut, declared in the same package, is one of
     * them.
     */
    sealed class ShortcutButton protected constructor(
        val buttonTag: CharSequence,
        val iconTag: CharSequence,
        val labelTag: CharSequence) : ShortcutButtons() {

        /**
         * ShortcutProductsDisplay and ShortcutCardRatio carry identical tags, so anything keyed on
         * a tag resolves both to the same button, icon and label.
         */
        data object ShortcutProductsDisplay : ShortcutButton(
            buttonTag = "oneShortcutButton_repayInstallments",
            iconTag = "oneIcnRepayInstallments",
            labelTag = "oneShortcutButton_repayInstallments"
        )
        data object ShortcutContactlessPayment : ShortcutButton(
            buttonTag = "oneShortcutButton_contactlessPayment",
            iconTag = "oneIcnContactlessPayment",
            labelTag = "oneShortcutButton_contactlessPayment"
        )
        data object ShortcutMultimedia : ShortcutButton(
            buttonTag = "oneShortcutButton_multimedia",
            iconTag = "oneIcnMultimedia",
            labelTag = "oneShortcutButton_multimedia"
        )
        data object ShortcutCardRatio : ShortcutButton(
            buttonTag = "oneShortcutButton_repayInstallments",
            iconTag = "oneIcnRepayInstallments",
            labelTag = "oneShortcutButton_repayInstallments"
        )
        data object ShortcutInsuranceBuy : ShortcutButton(
            buttonTag = "oneShortcutButton_insuranceBuy",
            iconTag = "oneIcnInsuranceBuy",
            labelTag = "oneShortcutButton_insuranceBuy"
        )
        data object ShortcutCardEntry : ShortcutButton(
            buttonTag = "oneShortcutButton_cardEntry",
            iconTag = "oneIcnDepositCard",
            labelTag = "cardsOption_button_cardEntry"
        )
        data object ShortcutLoanCash : ShortcutButton(
            buttonTag = "oneShortcutButton_loanCash",
            iconTag = "oneIcnLoanCash",
            labelTag = "loansOption_button_loanCash"
        )
        data object ShortcutCompanyLoanCash : ShortcutButton(
            buttonTag = "oneShortcutButton_companyLoanCash",
            iconTag = "oneIcnCompanyLoanCash",
            labelTag = "loansOption_button_companyLoanCash"
        )
        data object ShortcutMyBusiness : ShortcutButton(
            buttonTag = "oneShortcutButton_myBusiness",
            iconTag = "oneIcn_myBusiness",
            labelTag = "oneShortcutButton_myBusiness"
        )

        data object ShortcutPriceAdvisor: ShortcutButton(
            buttonTag = "oneShortcutButton_priceAdvisor",
            iconTag = "oneIcnChangeAlias",
            labelTag = "oneShortcutButton_priceAdvisor"
        )

        data object ShortcutTransport: ShortcutButton(
            buttonTag = "oneShortcutButton_services",
            iconTag = "oneIcnTransport",
            labelTag = "oneShortcutButton_services"
        )
    }
    /**
     * An empty companion gives other files a receiver for extensions called as
     * ShortcutButtons.name().
     */
    companion object {}
}
