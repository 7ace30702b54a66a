/*
 * Looks up SchedulerProvider in the given provider's root scope each time it is invoked.
 */
package app.text11

private class LazyResolveSchedulerProvider(private val scope: KoinProvider) : Function0<SchedulerProvider?> {
    override fun invoke(): SchedulerProvider? =
        ServiceLookup.getRootScope(scope).get(null, SchedulerProvider::class, null)
}
