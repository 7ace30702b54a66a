package app.limits

/**
 * Has the same challenge and agrSignature fields as ConfirmBrateNixRequestModel.
 */
data class InitializeBrateNixResponseModel(
    val challenge: String,
    val agrSignature: String
)
