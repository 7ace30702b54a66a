/*
 * Looks up the ClientApi on each invoke from the held provider's root scope, by class with no
 * qualifier or parameters.
 */
package app.text11

public class LazyClientApiProvider(
    private val simScope: KoinProvider,
) : Function0<ClientApi> {
    override operator fun invoke(): ClientApi = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = ClientApi::class,
        argumentBundle = null,
    )
}
