/*
 * Looks up EmptyHolder in the provider's root scope on every invocation.
 */
package app.text11

private class LazyResolveEmptyHolder(private val scope: KoinProvider) : Function0<EmptyHolder?> {
    override fun invoke(): EmptyHolder? = ServiceLookup.getRootScope(scope).get(null, EmptyHolder::class, null)
}
