package eu.pelravex.vas.ticket

/**
 * Simplified "model" of ticket validity state.
 */
sealed class ValidityState {

    /**
     * Validity time has started: time elapsed from its start and remaining to its end.
     */
    data class Started(val elapsedFromStart: Long, val remainigToEnd: Long) : ValidityState()

    /**
     * Validity time has not started yet.
     */
    data class BeforeValidTime(val ticketLength: Long): ValidityState()

    /**
     * Validity time is over.
     */
    data class AfterValidTime(val ticketLength: Long): ValidityState()
}
