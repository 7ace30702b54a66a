/*
 * Turns the current thread's stack into short "Class#method" entries for Logger2, which uses
 * Default unless its own stackFilter is set. isLoggable is asked about each frame, and
 * collectCallStack stops adding entries once maxDepth is reached.
 */
package app.logging4

interface StackFilter {
    fun isLoggable(className: String, methodName: String): Boolean =
        when {
            className.contains("santander") &&
                    className != Logger2::class.java.name &&
                    !methodName.endsWith("invokeSuspend") -> true
            !methodName.endsWith("invoke") &&
                    !methodName.endsWith("getCallStack") &&
                    !methodName.endsWith("isElementValid") -> true
            else -> !methodName.endsWith("formatMessage") &&
                    !methodName.endsWith("log") &&
                    !methodName.endsWith("\$default")
        }

    fun collectCallStack(maxDepth: Int): List<String> {
        val traces = mutableListOf<String>()
        Thread.currentThread().stackTrace.forEach { stackTrace ->
            val className = stackTrace.className
            val methodName = stackTrace.methodName
            if (traces.size < maxDepth && isLoggable(className, methodName)) {
                // Only the simple class name is kept, so app.logging4.Logger2 with method log
                // becomes "Logger2#log".
                traces.add("${className.substringAfterLast('.')}#$methodName")
            }
        }
        return traces.toList()
    }

    /**
     * Default adds no members and uses both interface bodies unchanged.
     */
    companion object Default : StackFilter
}
