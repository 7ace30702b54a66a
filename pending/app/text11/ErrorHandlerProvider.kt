/*
 * Resolves an ErrorHandler from the container's root scope on each invocation.
 */
package app.text11

class ErrorHandlerProvider(
    private val container: KoinProvider
) : Function0<ErrorHandler> {
    override fun invoke(): ErrorHandler {
        return container
            .getRootScope()
            .get()
    }
}
