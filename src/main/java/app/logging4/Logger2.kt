package app.logging4

import annotations.MethodMarker

/**
 * Every call is a no-op until setSink is called, because each one goes through the nullable sink.
 */
object Logger2 {

    /**
     * Logs an object.
     * Throwables are forwarded to the sink as errors, any other object as it is.
     * @param tag A tag for the log entry.
     * @param obj The object to be logged.
     */
    @JvmStatic
    @MethodMarker
    fun logAny(tag: String , obj: Any?) {
        // A Throwable goes to logError with a null message; anything else, including null, goes to
        // logObject.
        when (obj) {
            is Throwable -> sink?.logError(
                tag = tag,
                message = null,
                throwable = obj
            )
            else -> sink?.logObject(
                tag = tag,
                obj = obj
            )
        }
    }

    /**
     * Logs a message.
     * It is a wrapper to `logWithCallStack` without a call stack for ease of use.
     * @param tag A tag for the log entry.
     * @param message The message to be logged.
     */
    @JvmStatic
    @MethodMarker
   fun log(
        tag: String,
        message: String?
    ) {
        logWithCallStack(
            tag = tag,
            message = message,
        )

    }

    /**
     * Logs an informational message; the sink has no levels, so it goes the way of log.
     */
    @JvmStatic
    fun logInfo(tag: String, message: String?) = log(tag, message)

    /**
     * Logs a debug message; the sink has no levels, so it goes the way of log.
     */
    @JvmStatic
    fun logDebug(tag: String, message: String?) = log(tag, message)

    /**
     * Logs a warning; the sink has no levels, so it goes the way of log.
     */
    @JvmStatic
    fun logWarning(tag: String, message: String?) = log(tag, message)

    /**
     * Logs a message with a call stack trace.
     * The call stack helps to identify the origin of the log call.
     * @param tag A tag for the log entry.
     * @param message The message to be logged.
     * @param callStackDepth The number of call stack entries to add; null or non-positive adds none.
     */
    @JvmStatic
    @MethodMarker
     fun logWithCallStack(
        tag: String,
        message: String?,
        callStackDepth : Int? = null,
    ) {
         sink?.logMessage(
             tag = tag,
             message = formatMessage(
                 message = message,
                 callStackDepth = callStackDepth
             ),
         )
    }

    /**
     * Logs a throwable (exception) with a specific message.
     * @param tag A tag for the log entry.
     * @param message The message to be logged along with the exception.
     * @param throwable The exception to be logged.
     */
    @JvmStatic
    @MethodMarker
    fun logError(
        tag: String,
        message: String?,
        throwable: Throwable?
    ) {
        sink?.logError(
            tag = tag,
            message = message ,
            throwable = throwable,
        )
    }

    /**
     * Logs a throwable whose message is only built when a sink is set.
     */
    @JvmStatic
    @MethodMarker
    fun logLazy(
        tag: String,
        throwable: Throwable?,
        block : () -> String?
    ) {
        // block runs only when a sink is set, so building the message costs nothing otherwise.
        sink?.let {
            logError(
                tag = tag,
                message = block(),
                throwable = throwable
            )
        }
    }

    private fun formatMessage(
        message: String?,
        callStackDepth: Int?
    ): String? {
        // Null or blank messages reach the sink as null, and no call stack is collected for them.
        if (message.isNullOrBlank())
            return null
        // Sets the default filter if there is no custom previous call stack filter setup.
        val filter = stackFilter ?: StackFilter.Default
        // Generate call stack data with the filter, only for a positive depth
        val callStack = callStackDepth?.takeIf {
            it > 0
        }?.let { filter.collectCallStack(it) }
        // A null, zero or negative depth, or no accepted frames, leaves the message unchanged.
        if (callStack.isNullOrEmpty())
            return message // Returns log without call stack

        var delimiter = ""
        // Each frame is indented one tab deeper than the one before, and continuation lines one
        // tab deeper than "(*)". Frames ["A#b", "C#d"] with message "x\ny" give " ↳ A#b:\n\t ↳
        // C#d:\n\t\t(*) x\n\t\t\ty".
        return buildString {
            callStack.forEach {
                append(delimiter)
                append(" ↳ ")
                append(it)
                append(":")
                append('\n')
                delimiter += "\t"
            }
            append(delimiter)
            append("(*) ")
            append(
                message.replace("\n", "\n\t$delimiter")
            )
        }
    }

    @JvmStatic
    @MethodMarker
    fun setSink(log : LogSink){
        // Replaces any earlier sink; the parameter is non-null, so this cannot switch logging off.
        sink = log
    }

    private var sink : LogSink? = null
    /**
     * While null, formatMessage falls back to StackFilter.Default.
     */
    private var stackFilter : StackFilter? = null

    interface LogSink {
        fun logObject(tag: String , obj: Any?)
        fun logMessage(
            tag: String,
            message: String?
        )

        fun logError(
            tag: String,
            message: String?,
            throwable: Throwable?
        )
    }
}
