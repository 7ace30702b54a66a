/*
 * Declares saving tiles: OpenTermDeposit is the only SavingOption, while SavingGoalsShortcut,
 * though nested here, extends ShortcutButtons.ShortcutButton instead.
 */
package app.home.tiles

sealed class SavingOptions {
    @Suppress("LongParameterList")
    sealed class SavingOption(
        val iconTag: CharSequence,
        val labelTag: CharSequence,
        val buttonTag: CharSequence
    ) : SavingOptions() {
        object OpenTermDeposit : SavingOption(
            iconTag = "icnOpenTermDeposit",
            labelTag = "savingOption_button_openTermDeposit",
            buttonTag = "openTermDepositButton"
        )
        /**
         * A when over SavingOptions never sees it; it matches only as a ShortcutButton.
         */
        object SavingGoalsShortcut : ShortcutButtons.ShortcutButton(
            buttonTag = "oneShortcutButtonOption_savingGoals",
            iconTag = "oneIcnSavingGoals",
            labelTag = "oneShortcutButton_savingGoals"
        )
    }

    companion object {}
}
