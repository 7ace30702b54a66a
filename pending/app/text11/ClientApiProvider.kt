/*
 * Looks up a ClientApi in the container's root scope whenever it is invoked.
 */
package app.text11

class ClientApiProvider(
    private val container: KoinProvider
) : Function0<ClientApi> {
    override fun invoke(): ClientApi {
        return container.getRootScope().get()
    }
}
