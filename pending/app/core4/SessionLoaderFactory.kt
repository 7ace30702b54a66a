/*
 * Builds a SessionLoader from the Labeled2, NameSource and DurationProvider entries of the Config
 * passed first, and the second argument is ignored.
 */
package app.core4

internal class SessionLoaderFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        // Fails with ClassCastException when the first argument is not a Config.
        val config = config as Config
        return SessionLoader(
            labeled = config.get<Labeled2>(null, Labeled2::class, null),
            debugLogs = config.get<NameSource>(null, NameSource::class, null),
            gson = config.get<DurationProvider>(null, DurationProvider::class, null),
        )
    }

    companion object {
        internal val INSTANCE: SessionLoaderFactory = SessionLoaderFactory()
    }
}
