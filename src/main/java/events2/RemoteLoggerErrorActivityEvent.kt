package events2

/**
 * An error the remote logger reported; id identifies the log entry, message is shown to the user.
 */
data class RemoteLoggerErrorActivityEvent(val id: String, val message: String)
