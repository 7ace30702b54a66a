/*
 * Looks up SessionService in the provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolveSessionService(private val scope: KoinProvider) : Function0<SessionService?> {
    override fun invoke(): SessionService? = ServiceLookup.getRootScope(scope).get(null, SessionService::class, null)
}
