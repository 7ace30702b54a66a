package app.registration

/**
 * The answer to a second-factor challenge: the device (factor type) it came from and the value
 * the user entered; the gartavo mapper writes both into the request's SecondFactorResponseDTO.
 */
data class SecondFactorResponseModel(
    val type: String,
    val value: String
)
