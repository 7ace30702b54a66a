/*
 * View state holding only a loading flag. idle is a shared instance in which loading is false.
 */
package topup.summary

data class TopupSummaryViewState(val loading: Boolean) {
    companion object {
        val idle = TopupSummaryViewState(loading = false)
    }
}
