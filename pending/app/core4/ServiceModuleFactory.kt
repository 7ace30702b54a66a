/*
 * Builds a ServiceModule from three entries of the Config passed first, and the second argument is
 * never read.
 */
package app.core4

internal class ServiceModuleFactory : Function2<Any, Any, Any> {
    override fun invoke(config: Any, builder: Any): Any {
        val config = config as Config
        // baseUrl and jwtValidator use get, while buildType alone is taken through getOrNull, so
        // only the EndpointProvider lookup goes through that variant.
        return ServiceModule(
            baseUrl = config.get<StringHolder>(null, StringHolder::class, null),
            jwtValidator = config.get<MarkerInterface>(null, MarkerInterface::class, null),
            buildType = config.getOrNull<EndpointProvider>(null, EndpointProvider::class, null),
        )
    }

    companion object {
        internal val INSTANCE: ServiceModuleFactory = ServiceModuleFactory()
    }
}
