package requests

/**
 * The server turned a request away (NumberOfRequestsExceeded, RequestBlocked); messageCode is that
 * error key and seconds the wait the server gave, empty when it gave none.
 */
data class RequestRejectedEvent(val messageCode: String, val seconds: String)
