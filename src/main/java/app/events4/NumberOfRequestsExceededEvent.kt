package app.events4

/**
 * The server refused a request because the client sent too many.
 */
class NumberOfRequestsExceededEvent
