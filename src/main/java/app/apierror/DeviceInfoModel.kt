/*
 * The private language and timestamp still take part in data-class equality.
 */
package app.apierror

data class DeviceInfoModel(
    val trustedDevice: TrustedDeviceModel,
    private val applicationLanguage: String,
    private val timestamp: Long
)
