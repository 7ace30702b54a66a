/*
 * Builds an AppConfig from nine dependencies resolved from the scope by class, with no qualifier
 * or parameters. The argument order must match AppConfig's constructor. Each cast is to a non-null
 * type, so it throws if the scope returns null or an object of another type, and no AppConfig is
 * built.
 */
package app.core4

internal object SecurityPipelineFactory : (Config, Builder) -> Any? {

    override fun invoke(scope: Config, builder: Builder): Any? =
        AppConfig(
            scope.get(null, RemoteApiClient::class, null) as RemoteApiClient,
            scope.get(null, NameSource::class, null) as NameSource,
            scope.get(null, CartStore::class, null) as CartStore,
            scope.get(null, SessionHolder::class, null) as SessionHolder,
            scope.get(null, EmptyHolder::class, null) as EmptyHolder,
            scope.get(null, DurationProvider::class, null) as DurationProvider,
            scope.get(null, Repository::class, null) as Repository,
            scope.get(null, FeatureToggle::class, null) as FeatureToggle,
            scope.get(null, CompositeService::class, null) as CompositeService
        )
}
