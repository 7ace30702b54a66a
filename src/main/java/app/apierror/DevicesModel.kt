/*
 * The private allowed list is hidden from callers but still affects equality.
 */
package app.apierror

data class DevicesModel(
    val defaultAuthorizationType: String,
    private val allowedAuthorizationTypes: List<String>,
    val availableAuthorizationTypes: List<String>
)
