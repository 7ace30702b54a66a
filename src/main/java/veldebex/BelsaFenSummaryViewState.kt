/*
 * View state holding only a loading flag; DEFAULT starts it not loading.
 */
package veldebex

data class BelsaFenSummaryViewState(
    val loading: Boolean,
) {
    companion object {
        val DEFAULT = BelsaFenSummaryViewState(
            loading = false,
        )
    }
}
