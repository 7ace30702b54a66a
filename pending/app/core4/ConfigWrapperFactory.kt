/*
 * Builds a ConfigWrapper around the AppConfig resolved from the first argument, which must be a
 * Config or the cast throws, and the second argument goes unused.
 */
package app.core4

internal class ConfigWrapperFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        return ConfigWrapper(
            config = config.get<AppConfig>(null, AppConfig::class, null),
        )
    }

    companion object {
        internal val INSTANCE: ConfigWrapperFactory = ConfigWrapperFactory()
    }
}
