package app.errors4

/**
 * A failed call to the Poland API as the repositories return it. errorCode is the response's HTTP
 * status and description its error body as received (null when the response had none), so callers
 * can parse the body themselves. The named cases are the answers the callers tell apart; any other
 * failure is Generic.
 */
sealed class ApiError(open val errorCode: Int, open val description: String?) {

    data class Generic(override val errorCode: Int, override val description: String?) : ApiError(errorCode, description)

    class ReLogApplication(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class PassExpired(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class CheckSenderRecipient(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class CurrencyExchangeRates(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class MinimumTransferAmount(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class LimitExceeded(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransferOnlyOurBranch(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class Blocked(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class AccountNotSupported(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class AccountNotSupportedForTransfer(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class AccountNotAllowed(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class NotSupported(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransferTooLarge(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class WrongForm(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransactionNotAllowed(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransferKrusOnlyOnWeb(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransferAccountNotFound(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransferToVatAccount(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class MatchingSrcAndDstAccount(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class CutoffTimeExceeded(errorCode: Int, description: String?) : ApiError(errorCode, description)
    class TransferNotFound(errorCode: Int, description: String?) : ApiError(errorCode, description)
}
