/*
 * Runs as a no-argument function that hands the stored callback to the host's dispatcher.
 */
package app.text11

private class CallbackDispatcher(
    private val host: EventHandler,
    private val callback: C70.a_2,
) : () -> Unit {
    override fun invoke() {
        val dispatcher = EventHandler.extractDispatcher(host)

        // With no dispatcher, invocation does nothing.
        if (dispatcher != null) {
            dispatcher.a(callback)
        }
    }
}
