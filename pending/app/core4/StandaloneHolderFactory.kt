/*
 * Returns a new StandaloneHolder on every call without reading either argument, so it needs no
 * Config.
 */
package app.core4

internal class StandaloneHolderFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any = StandaloneHolder()

    companion object {
        internal val INSTANCE: StandaloneHolderFactory = StandaloneHolderFactory()
    }
}
