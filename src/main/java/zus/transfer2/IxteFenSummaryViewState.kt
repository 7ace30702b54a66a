/*
 * Screen state holding only a loading flag, and the initial state starts with loading off.
 */
package zus.transfer2

data class IxteFenSummaryViewState(
    val loading: Boolean,
) {

    companion object {
        val initial = IxteFenSummaryViewState(
            loading = false,
        )
    }
}
