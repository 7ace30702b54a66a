/*
 * Builds a FlagChecker over the PrefsStore resolved from the Config given first, with the second
 * argument unused and a non-Config failing the cast.
 */
package app.core4

internal class FlagCheckerFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        return FlagChecker(
            prefs = config.get<PrefsStore>(null, PrefsStore::class, null),
        )
    }

    companion object {
        internal val INSTANCE: FlagCheckerFactory = FlagCheckerFactory()
    }
}
