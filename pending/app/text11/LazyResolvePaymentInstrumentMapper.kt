/*
 * Looks up PaymentInstrumentMapper in the given provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolvePaymentInstrumentMapper(private val scope: KoinProvider) :
    Function0<PaymentInstrumentMapper?> {
    override fun invoke(): PaymentInstrumentMapper? =
        ServiceLookup.getRootScope(scope).get(null, PaymentInstrumentMapper::class, null)
}
