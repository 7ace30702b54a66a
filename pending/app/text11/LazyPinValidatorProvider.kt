/*
 * Resolves the PinValidator only when invoked, from the held provider's root scope, by class with
 * no qualifier or parameters.
 */
package app.text11

public class LazyPinValidatorProvider(
    private val simScope: KoinProvider,
) : Function0<PinValidator> {
    override operator fun invoke(): PinValidator = ServiceLookup.getRootScope(simScope).get(
        qualifier = null,
        kClass = PinValidator::class,
        argumentBundle = null,
    )
}
