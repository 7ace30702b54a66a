/*
 * Defines the Gson-serialized body of a log upload: the source app's identity, device info, SDK
 * version name and the list of events. Engine version and SDK version code are set by field
 * initializers rather than constructor parameters. Equality, hash and string forms are written by
 * hand over all nine fields, because this is a plain class and gets none of them generated.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import model.JsonModel

/**
 * Represents request to be sent to backend for storing logs.
 *
 * @property events Logged events.
 */
class LoggingRequest(
    @SerializedName("avUid")
    private val avUid: String,
    @SerializedName("deviceInfo")
    private val deviceInfo: DeviceInfo,
    @SerializedName("sdkVersionName")
    private val sdkVersionName: String,
    @SerializedName("sourcePackageName")
    private val sourcePackageName: String,
    @SerializedName("sourceVersionCode")
    private val sourceVersionCode: Long,
    @SerializedName("sourceVersionName")
    private val sourceVersionName: String,
    @SerializedName("events")
    private val events: List<LoggingEvent>
) : JsonModel {

    /**
     * Not a constructor parameter, so every instance carries this value and callers cannot change
     * it.
     */
    @SerializedName("engineVersion")
    private val engineVersion: String = "2.0.0"

    @SerializedName("sdkVersionCode")
    private val sdkVersionCode: Long = 14320000L

    /**
     * The two fixed fields are compared too, though they always match, so in practice equality
     * rests on the seven constructor values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingRequest) return false
        return avUid == other.avUid &&
            deviceInfo == other.deviceInfo &&
            engineVersion == other.engineVersion &&
            sdkVersionCode == other.sdkVersionCode &&
            sdkVersionName == other.sdkVersionName &&
            sourcePackageName == other.sourcePackageName &&
            sourceVersionCode == other.sourceVersionCode &&
            sourceVersionName == other.sourceVersionName &&
            events == other.events
    }

    /**
     * Folds the fields in the same order as equals, using the usual multiply-by-31 scheme, so
     * equal requests always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = avUid.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + engineVersion.hashCode()
        result = 31 * result + sdkVersionCode.hashCode()
        result = 31 * result + sdkVersionName.hashCode()
        result = 31 * result + sourcePackageName.hashCode()
        result = 31 * result + sourceVersionCode.hashCode()
        result = 31 * result + sourceVersionName.hashCode()
        result = 31 * result + events.hashCode()
        return result
    }

    /**
     * Private fields are printed too, in the same order that equals compares them.
     */
    override fun toString(): String {
        return "LoggingRequest(avUid=$avUid, deviceInfo=$deviceInfo, engineVersion=$engineVersion, " +
            "sdkVersionCode=$sdkVersionCode, sdkVersionName=$sdkVersionName, " +
            "sourcePackageName=$sourcePackageName, sourceVersionCode=$sourceVersionCode, " +
            "sourceVersionName=$sourceVersionName, events=$events)"
    }
}
