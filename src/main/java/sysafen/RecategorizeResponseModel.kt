package sysafen

/**
 * The server's answer to a recategorization: its message and status, as torladex.mapper's
 * toRecategorizeResponseModel copies them from the response.
 */
data class RecategorizeResponseModel(val message: String, val status: String)
