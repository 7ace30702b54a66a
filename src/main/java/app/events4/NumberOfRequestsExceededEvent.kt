package app.events4

/**
 * The server refused a request because the client sent too many (NumberOfRequestsExceeded,
 * RequestBlocked); messageCode is that error key and seconds the wait the server gave, empty when
 * it gave none.
 */
class NumberOfRequestsExceededEvent(val messageCode: String, val seconds: String)
