/*
 * Immutable view state of a confirmation screen that holds only a loading flag, which starts out
 * false.
 */
package belrerio

data class BelsaFenConfirmationViewState(
    val loading: Boolean
) {
    /**
     * Returns a copy and leaves this instance unchanged.
     */
    fun withLoading(loading: Boolean): BelsaFenConfirmationViewState {
        return copy(loading = loading)
    }

    companion object {
        val INITIAL = BelsaFenConfirmationViewState(loading = false)
    }
}
