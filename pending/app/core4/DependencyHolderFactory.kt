/*
 * Builds a DependencyHolder whose settingsUseCases comes from the MarkerInterfaceA entry of the
 * Config given first, with the second argument ignored and a non-Config first argument failing the
 * cast.
 */
package app.core4

internal class DependencyHolderFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        return DependencyHolder(
            settingsUseCases = config.get<MarkerInterfaceA>(null, MarkerInterfaceA::class, null),
        )
    }

    companion object {
        internal val INSTANCE: DependencyHolderFactory = DependencyHolderFactory()
    }
}
