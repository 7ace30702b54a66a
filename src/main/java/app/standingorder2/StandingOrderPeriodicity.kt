package app.standingorder2

import java.util.Date

/**
 * Regular repeats by a PeriodicityOption; Scheduled has one issue date. Every date may be null.
 */
sealed class StandingOrderPeriodicity {
    data class Regular(
        val standingOrderPeriodicity: PeriodicityOption, // repetition mode
        val startDate: Date?, // start date
        val endDate: Date?, //finish date
        val nextIssueDate: Date?, //Date of the next installment
    ) : StandingOrderPeriodicity()

    data class Scheduled(
        val issueDate: Date?,
    ) : StandingOrderPeriodicity()
}
