package auth.requests

/**
 *
 * Model that represents the params on the login request.
 *
 * @property userId the user id.
 * @property userAlias the user alias.
 * @property alias the user id or the user alias, depending on what is being passed to the Request.
 */
data class LoginRequestModel(
    val userId: Long? = null,
    val userAlias: String? = null
) {
    /**
     * userAlias wins when both are set. With both null this becomes the string "null".
     */
    val alias: String = userAlias ?: userId.toString()
}
