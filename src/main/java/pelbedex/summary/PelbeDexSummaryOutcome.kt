package pelbedex.summary

import com.calnono.one.domain.error.GlobalErrorType

/**
 * The summary screen's possible results: idle, loading, done, or an error carrying its
 * GlobalErrorType.
 */
sealed class PelbeDexSummaryOutcome {
    object IdleOutcome : PelbeDexSummaryOutcome()
    object LoadingOutcome : PelbeDexSummaryOutcome()

    data class Error(val errorType: GlobalErrorType) : PelbeDexSummaryOutcome()

    object DoneOutcome : PelbeDexSummaryOutcome()
}
