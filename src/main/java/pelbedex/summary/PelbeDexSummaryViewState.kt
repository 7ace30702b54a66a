package pelbedex.summary

/**
 * The summary screen's view state holds only the loading flag, and default starts with it false.
 */
data class PelbeDexSummaryViewState(
    val loading: Boolean,
) {
    companion object {
        val default = PelbeDexSummaryViewState(false)
    }

}
