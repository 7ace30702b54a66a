package app.limits

/**
 * Has the same challenge and agrSignature fields as InitializeBrateNixResponseModel.
 */
data class ConfirmBrateNixRequestModel(
    val challenge: String,
    val agrSignature: String,
)
