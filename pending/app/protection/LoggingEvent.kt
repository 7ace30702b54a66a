/*
 * Holds one log record whose fields Gson maps by their serialized names: time, logger, severity,
 * message, thread, exception class and stack trace. The setters are private, so other code can
 * read the fields but not change them. equals compares all seven fields, and hashCode folds the
 * same seven into one Int, so equal events hash alike once severity is set.
 */
package app.protection

import com.google.gson.annotations.SerializedName
import com.braladex.android.antimalware.callbacks.LogSeverity
import model.JsonModel

class LoggingEvent : JsonModel {
    @SerializedName("timestamp")
    var timestamp: Long = 0
        private set

    @SerializedName("logger")
    var logger: String? = null
        private set

    @SerializedName("severity")
    var severity: LogSeverity? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("thread")
    var thread: String? = null
        private set

    @SerializedName("exceptionClass")
    var exceptionClass: String? = null
        private set

    @SerializedName("stacktrace")
    var stacktrace: String? = null
        private set


    companion object {

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingEvent) return false

        if (timestamp != other.timestamp) return false
        if (logger != other.logger) return false
        if (severity != other.severity) return false
        if (message != other.message) return false
        if (thread != other.thread) return false
        if (exceptionClass != other.exceptionClass) return false
        if (stacktrace != other.stacktrace) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step adds the field's hash before multiplying by 31, unlike the usual 31 * result +
        // h form, and stacktrace is added last without a multiply.
        var result = 31 * timestamp.hashCode()
        result = LingucastGuide.combineHash(logger, result, 31)
        // Severity must be non-null here, because !! throws NullPointerException for an event
        // whose severity was never filled.
        result = 31 * (result + severity!!.hashCode())
        result = LingucastGuide.combineHash(message, result, 31)
        result = 31 * (result + (thread?.hashCode() ?: 0))
        result = 31 * (result + (exceptionClass?.hashCode() ?: 0))
        result += stacktrace?.hashCode() ?: 0
        return result
    }


    override fun toString(): String {
        return "LoggingEvent(timestamp=$timestamp, logger=$logger, severity=$severity, message=$message, thread=$thread, exceptionClass=$exceptionClass, stacktrace=$stacktrace)"
    }
}
