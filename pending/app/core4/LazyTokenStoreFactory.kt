/*
 * Builds a LazyTokenStore, taking its loader from the Labeled entry and its prefsStore from the
 * PrefsStore entry of the Config given first, while the second argument is ignored.
 */
package app.core4

internal class LazyTokenStoreFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        return LazyTokenStore(
            loader = config.get<Labeled>(null, Labeled::class, null),
            prefsStore = config.get<PrefsStore>(null, PrefsStore::class, null),
        )
    }

    companion object {
        internal val INSTANCE: LazyTokenStoreFactory = LazyTokenStoreFactory()
    }
}
