/*
 * Returns a new StandaloneService on every call without reading either argument, so it needs no
 * Config.
 */
package app.core4

internal class StandaloneServiceFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any = StandaloneService()

    companion object {
        internal val INSTANCE: StandaloneServiceFactory = StandaloneServiceFactory()
    }
}
