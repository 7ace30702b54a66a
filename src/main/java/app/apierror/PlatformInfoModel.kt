/*
 * Both fields are private, readable only inside the class, yet still compared by equals.
 */
package app.apierror

data class PlatformInfoModel(
    private val defaultAuthorizationType: String,
    private val osVersion: String
)
