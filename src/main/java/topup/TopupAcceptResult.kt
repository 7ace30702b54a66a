package topup

/**
 * What the server answers to an accepted top-up (TopupRepository.acceptTopup): its result text.
 */
data class TopupAcceptResult(
    val result: String
)
