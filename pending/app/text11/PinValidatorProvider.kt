/*
 * Resolves a PinValidator from the owner's Koin container on every call.
 */
package app.text11

internal class PinValidatorProvider(private val owner: KoinProvider) : () -> PinValidator {
    override fun invoke(): PinValidator = owner.getKoin().get()
}
