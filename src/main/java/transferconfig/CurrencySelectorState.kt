package transferconfig

/**
 * Defines the visibility state of the currency selector
 */
sealed class CurrencySelectorState {
    /**
     * Currency selector is visible
     */
    data object Visible : CurrencySelectorState()

    /**
     * Currency selector is disabled
     */
    data object Disabled : CurrencySelectorState()

    /**
     * Currency selector is hidden
     */
    data object Gone : CurrencySelectorState()
}
