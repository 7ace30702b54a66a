/*
 * Holds a profile identifier plus optional user, token and owner identifiers.
 */
package app.customer

data class CustomerContextInfoModel(
    val profileId: String,
    val userId: Int?,
    val accessToken: String?,
    val ownerId: String?
)
