package auth.requests

import app.login.model.SecondFactorDataModel

/**
 * Model that represents the authenticate request.
 *
 * @property encryptedPassword the encrypted user's password.
 * @property userId the user's id.
 * @property secondFactorData the [SecondFactorDataModel] of the authentication.
 */
data class AuthenticateRequestModel(
    val encryptedPassword: String? = null,
    val userId: Long,
    val secondFactorData: SecondFactorDataModel
)
