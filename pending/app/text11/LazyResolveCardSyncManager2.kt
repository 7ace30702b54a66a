/*
 * Looks up CardSyncManager2 in the provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolveCardSyncManager2(private val scope: KoinProvider) : Function0<CardSyncManager2?> {
    override fun invoke(): CardSyncManager2? =
        ServiceLookup.getRootScope(scope).get(null, CardSyncManager2::class, null)
}
