/*
 * Defines the Gson-serialized device report sent to the backend, extending BaseRequest so it can
 * be passed around as a request. Constructor values describe the source app, optional client
 * identifiers, the fingerprints and the device info. SDK version code, engine version and a
 * creation timestamp are set by initializers instead. Equality, hash and string forms are written
 * by hand and cover all fourteen fields.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import model.JsonModel
import java.util.concurrent.TimeUnit

/**
 * Represents a device data which gets sent to the backend.
 *
 * @property clientAppUid Optional client application user ID.
 * @property clientAppDeviceId Optional client application device ID.
 * @property fingerprints Device fingerprints.
 */
class DeviceRequest(
    @SerializedName("sdkVersionName")
    val sdkVersionName: String,
    @SerializedName("sourcePackageName")
    val sourcePackageName: String,
    @SerializedName("appPackageName")
    val appPackageName: String?,
    @SerializedName("audienceGroupId")
    val audienceGroupId: String?,
    @SerializedName("sourceInstaller")
    private val sourceInstaller: String?,
    @SerializedName("sourceVersionCode")
    val sourceVersionCode: Long,
    @SerializedName("sourceVersionName")
    val sourceVersionName: String,
    @SerializedName("clientAppUid")
    val clientAppUid: String?,
    @SerializedName("clientAppDeviceId")
    val clientAppDeviceId: String?,
    @SerializedName("fingerprints")
    val fingerprints: List<Fingerprint>,
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfo
) : BaseRequest(), JsonModel {

    /**
     * Fixed by an initializer, so every instance reports the same code and callers cannot supply
     * another.
     */
    @SerializedName("sdkVersionCode")
    val sdkVersionCode: Long = 14320000L

    @SerializedName("engineVersion")
    val engineVersion: String = "2.0.0"

    /**
     * Holds whole seconds since the epoch, taken when the object is built; for example, 90,500 ms
     * becomes 90 s, with the fraction cut off.
     */
    @SerializedName("timestamp")
    private val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    /**
     * The timestamp is part of the comparison, so two requests built from identical arguments in
     * different seconds are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRequest) return false
        return sdkVersionCode == other.sdkVersionCode &&
            sdkVersionName == other.sdkVersionName &&
            sourcePackageName == other.sourcePackageName &&
            appPackageName == other.appPackageName &&
            audienceGroupId == other.audienceGroupId &&
            sourceInstaller == other.sourceInstaller &&
            sourceVersionCode == other.sourceVersionCode &&
            sourceVersionName == other.sourceVersionName &&
            engineVersion == other.engineVersion &&
            clientAppUid == other.clientAppUid &&
            clientAppDeviceId == other.clientAppDeviceId &&
            fingerprints == other.fingerprints &&
            deviceInfo == other.deviceInfo &&
            timestamp == other.timestamp
    }

    /**
     * Each nullable field adds 0 when it is null, which matches equals, where two nulls compare as
     * equal.
     */
    override fun hashCode(): Int {
        var result = sdkVersionCode.hashCode()
        result = 31 * result + sdkVersionName.hashCode()
        result = 31 * result + sourcePackageName.hashCode()
        result = 31 * result + (appPackageName?.hashCode() ?: 0)
        result = 31 * result + (audienceGroupId?.hashCode() ?: 0)
        result = 31 * result + (sourceInstaller?.hashCode() ?: 0)
        result = 31 * result + sourceVersionCode.hashCode()
        result = 31 * result + sourceVersionName.hashCode()
        result = 31 * result + engineVersion.hashCode()
        result = 31 * result + (clientAppUid?.hashCode() ?: 0)
        result = 31 * result + (clientAppDeviceId?.hashCode() ?: 0)
        result = 31 * result + fingerprints.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    /**
     * Fields appear in the same order as equals, and the private sourceInstaller and timestamp are
     * printed as well.
     */
    override fun toString(): String {
        return "DeviceRequest(sdkVersionCode=$sdkVersionCode, sdkVersionName=$sdkVersionName, " +
            "sourcePackageName=$sourcePackageName, appPackageName=$appPackageName, " +
            "audienceGroupId=$audienceGroupId, sourceInstaller=$sourceInstaller, " +
            "sourceVersionCode=$sourceVersionCode, sourceVersionName=$sourceVersionName, " +
            "engineVersion=$engineVersion, clientAppUid=$clientAppUid, " +
            "clientAppDeviceId=$clientAppDeviceId, fingerprints=$fingerprints, " +
            "deviceInfo=$deviceInfo, timestamp=$timestamp)"
    }
}
