/*
 * Builds a CartService by resolving its AppConfig, CartStore and Mapper by type from the Config
 * passed as the first argument, and the second argument is never read.
 */
package app.core4

internal class CartServiceFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        // A first argument that is not a Config throws ClassCastException here, before any lookup
        // runs.
        val config = config as Config
        return CartService(
            config = config.get<AppConfig>(null, AppConfig::class, null),
            labeled = config.get<CartStore>(null, CartStore::class, null),
            mapper = config.get<Mapper>(null, Mapper::class, null),
        )
    }

    companion object {
        internal val INSTANCE: CartServiceFactory = CartServiceFactory()
    }
}
