/*
 * Contract for supplying trusted-device parameters: getDeviceParameters yields either Success,
 * with the encrypted value, its encryption time and app id, or Unavailable.
 */
package app.pl.trust

interface TrustedDeviceParamsDataSource {
    sealed class DeviceParamsResult {
        data class Success(val encryptedParameters: String, val encryptionTime: String, val appId: String) : DeviceParamsResult()
        object Unavailable : DeviceParamsResult()
    }

    fun getDeviceParameters(
        businessParameters: String = "",
        keepLastGenerationTime: Boolean = false
    ): DeviceParamsResult

    fun getLastGenerationTime(): Long
}
