/*
 * Holds the loading flag for a confirmation screen, which starts as not loading.
 */
package app.blik.confirmation

data class CyveRenConfirmationViewState(
    val loading: Boolean
) {
    companion object {
        private val initialState = CyveRenConfirmationViewState(false)

        fun getInitialState() = initialState
    }
}
