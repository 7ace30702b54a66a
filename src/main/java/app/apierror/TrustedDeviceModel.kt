/*
 * Only the id is public; the name, state, certificate time and platform still count in equality.
 */
package app.apierror

data class TrustedDeviceModel(
    val id: Long,
    private val name: String,
    private val state: String,
    private val certificateTime: String,
    private val platform: PlatformInfoModel
)
