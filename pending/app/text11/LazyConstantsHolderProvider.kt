/*
 * Looks up the ConstantsHolder on each invoke from the held provider's root scope, by class alone.
 * CoreModuleRegistrar binds that class key.
 */
package app.text11

public class LazyConstantsHolderProvider(
    private val simScope: KoinProvider,
) : Function0<ConstantsHolder> {
    override operator fun invoke(): ConstantsHolder = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = ConstantsHolder::class,
        argumentBundle = null,
    )
}
