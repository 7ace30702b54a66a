package error.mapping

/**
 * A failed valsarex call as its repositories return it. The three cases are the ones the outcome
 * mapping (app.mapper2.toOutcome) tells apart; only GenericError carries the code and message.
 */
sealed class ServiceError {
    object AmountOverLimitError : ServiceError()
    object InsufficientFundsError : ServiceError()
    data class GenericError(val code: Int?, val message: String?) : ServiceError()
}
