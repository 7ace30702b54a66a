package app.protection

import com.google.gson.annotations.SerializedName
import com.braladex.android.antimalware.callbacks.DeviceRiskType
import java.util.concurrent.TimeUnit

/**
 * Request payload with the device risk flags and its creation time in seconds.
 */
internal data class FlagsRequest(

    @SerializedName("metadata")
    private val metadata: Map<String, Any>?,
    @SerializedName("flags")
    private val flags: Array<DeviceRiskType>,
    @SerializedName("timestamp")
    private val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
): app.network.JsonModel
