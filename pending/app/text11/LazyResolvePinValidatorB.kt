/*
 * Looks up PinValidator in the provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolvePinValidatorB(private val scope: KoinProvider) : Function0<PinValidator?> {
    override fun invoke(): PinValidator? = ServiceLookup.getRootScope(scope).get(null, PinValidator::class, null)
}
