/*
 * When applied to a KoinApplication, registers a new CacheClearedEvent instance as a module.
 */
package app.cache3

object CacheEventDispatcher : Function1<KoinApplication, Unit> {
    override fun invoke(application: KoinApplication) {
        application.registerModule(CacheClearedEvent())
    }
}
