/*
 * Defers the ActivationChecker lookup: each invoke fetches it from the held provider's root scope,
 * by class only, rather than at construction.
 */
package app.text11

public class LazyActivationCheckerProvider(
    private val simScope: KoinProvider,
) : Function0<ActivationChecker> {
    override operator fun invoke(): ActivationChecker = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = ActivationChecker::class,
        argumentBundle = null,
    )
}
