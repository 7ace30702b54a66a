/*
 * Gson-serializable record of one protection event, with JSON names fixed by SerializedName. It
 * holds a detection source, an event, a severity and a creation time in whole seconds. Equality
 * and hashing cover all five fields, so two events built within the same second from equal values
 * are equal.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import com.braladex.android.antimalware.callbacks.DetectionSource
import com.braladex.android.antimalware.callbacks.IncidentLevel
import com.braladex.android.antimalware.callbacks.ProtectionEvent
import model.JsonModel
import java.util.concurrent.TimeUnit

class SecurityEvent(
    @SerializedName("category")
    private val category: DetectionSource,
    @SerializedName("name")
    private val name: ProtectionEvent,
    @SerializedName("severity") private val severity: IncidentLevel,
) : JsonModel {

    /**
     * Set when the object is built, in Unix seconds truncated from milliseconds; for example,
     * 1700000000999 ms gives 1700000000.
     */
    @SerializedName("timestamp")
    private val timestamp: Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    @SerializedName("parameters")
    private val parameters: Map<String, String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityEvent) return false

        if (category != other.category) return false
        if (name != other.name) return false
        if (timestamp != other.timestamp) return false
        if (severity != other.severity) return false
        if (parameters != other.parameters) return false

        return true
    }

    /**
     * Combines the same fields as equals with multiplier 31, so equal events always hash alike,
     * and a null parameters map adds 0.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + (parameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Event(" +
                "category=$category, " +
                "name=$name, " +
                "timestamp=$timestamp, " +
                "severity=$severity, " +
                "parameters=$parameters" +
                ")"
    }
}
