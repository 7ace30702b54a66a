/*
 * Builds a new ResultForwarder around the stored ErrorReporter on every call.
 */
package app.text11

internal class ResultForwarderFactory(private val source: ErrorReporter) : () -> ResultForwarder {
    override fun invoke(): ResultForwarder = ResultForwarder(source)
}
