/*
 * Holds the summary screen's loading flag, and Idle is the non-loading default.
 */
package blik.transfer.summary

data class CyveRenSummaryViewState(val loading: Boolean) {

    companion object {
        val Idle = CyveRenSummaryViewState(false)
    }
}
