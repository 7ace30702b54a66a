package app.fund.error

import fund.FundModel

/**
 * Lists the fund failures as a closed set, so a when over FundError covers all four cases without
 * an else; two cases keep their fields private.
 */
sealed interface FundError {
    data class FundTransactionFailure(
        val code: String,
        val message: String
    ) : FundError

    data class FundTransactionEmptyFailure(
        private val code: String,
        private val message: String
    ) : FundError

    data class FundDetailFailure(
        val code: String,
        val message: String
    ) : FundError

    data class FundTransactionDoesNotExist(private val fund: FundModel) : FundError
}
