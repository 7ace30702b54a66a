/*
 * Holds the UI state of the BLIK checks PIN screen. The starting state has empty inputs, shows
 * only the first PIN field, keeps the confirmation field hidden and leaves saving disabled.
 */
package blik.pin

data class BlikChecksPinViewState(
    val loading: Boolean,
    val pinInputValue: String,
    val pinConfirmationInputValue: String,
    val pinInputVisible: Boolean,
    val pinConfirmationInputVisible: Boolean,
    val saveButtonEnabled: Boolean,
) {
    companion object {
        private val EMPTY = BlikChecksPinViewState(
            loading = false,
            pinInputValue = "",
            pinConfirmationInputValue = "",
            pinInputVisible = true,
            pinConfirmationInputVisible = false,
            saveButtonEnabled = false,
        )

        /**
         * Returns the same EMPTY instance on every call. All its fields are read-only values, so
         * callers derive new states with copy() and leave it unchanged.
         */
        fun initial() = EMPTY
    }
}
