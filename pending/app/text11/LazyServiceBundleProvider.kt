/*
 * Resolves the ServiceBundle from the held provider's root scope only when invoked, with no
 * qualifier and no parameters.
 */
package app.text11

public class LazyServiceBundleProvider(
    private val simScope: KoinProvider,
) : Function0<ServiceBundle> {
    override operator fun invoke(): ServiceBundle = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = ServiceBundle::class,
        argumentBundle = null,
    )
}
