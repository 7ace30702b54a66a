package app.error

/**
 * The server session expired; messageCode is the text key of the error to show.
 */
data class SessionExpiredEvent(val messageCode: String)
