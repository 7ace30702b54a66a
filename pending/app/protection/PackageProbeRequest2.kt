/*
 * Describes the request body for a package probe, with Gson writing each property under its
 * SerializedName key. Most properties override members of BaseRequest, and the class also
 * implements JsonModel.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import com.braladex.android.antimalware.callbacks.d4_2
import model.JsonModel
import java.util.concurrent.TimeUnit

/**
 * Kotlin's Transient marks probe as a JVM transient field, which Gson skips by default, so probe
 * is never written to the JSON. The timestamp default truncates milliseconds to whole seconds when
 * the object is built, so 5,999 ms becomes 5.
 */
internal data class PackageProbeRequest(
    @SerializedName("sdkVersionCode")
    override val sdkVersionCode: Long,

    @SerializedName("sdkVersionName")
    override val sdkVersionName: String,

    @SerializedName("sourcePackageName")
    override val sourcePackageName: String,

    @SerializedName("appPackageName")
    override val appPackageName: String?,

    @SerializedName("audienceGroupId")
    override val audienceGroupId: String?,

    @SerializedName("sourceInstaller")
    override val sourceInstaller: String?,

    @SerializedName("sourceVersionCode")
    override val sourceVersionCode: Long,

    @SerializedName("sourceVersionName")
    override val sourceVersionName: String,

    @SerializedName("engineVersion")
    override val engineVersion: String,

    @SerializedName("clientAppUid")
    override val clientAppUid: String?,

    @SerializedName("clientAppDeviceId")
    override val clientAppDeviceId: String?,

    @SerializedName("fingerprints")
    override val fingerprints: List<Fingerprint>,

    @SerializedName("deviceInfo")
    override val deviceInfo: DeviceInfo,

    @SerializedName("avUid")
    val avUid: String,

    @SerializedName("probeType")
    val probeType: String,

    @Transient
    val probe: d4_2,

    @SerializedName("packageInfo")
    val packageInfo: List<PackageInfo> = mutableListOf(),

    @SerializedName("timestamp")
    override val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

) : BaseRequest(), JsonModel
