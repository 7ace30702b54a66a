/*
 * Resolves a ClientApi from the container's root scope on each invocation.
 */
package app.text11

class ClientApiLazyProvider(
    private val container: KoinProvider
) : Function0<ClientApi> {
    override fun invoke(): ClientApi {
        return container.getRootScope().get()
    }
}
