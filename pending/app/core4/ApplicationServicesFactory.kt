/*
 * Builds a ProductComponent from nine dependencies looked up in the Config scope by class, each
 * with no qualifier and no parameters. The argument order must match the constructor. Each cast is
 * to a non-null type, so it throws if the scope returns null or an object of another type.
 */
package app.core4

internal object ApplicationServicesFactory : (Config, Builder) -> Any? {

    override fun invoke(scope: Config, builder: Builder): Any? =
        ProductComponent(
            scope.get(null, DurationProvider::class, null) as DurationProvider,
            scope.get(null, NameSource::class, null) as NameSource,
            scope.get(null, RemoteApiClient::class, null) as RemoteApiClient,
            scope.get(null, SessionHolder::class, null) as SessionHolder,
            scope.get(null, CartStore::class, null) as CartStore,
            scope.get(null, CompletableProvider::class, null) as CompletableProvider,
            scope.get(null, ServiceLocator3::class, null) as ServiceLocator3,
            scope.get(null, RepositoryBundle::class, null) as RepositoryBundle,
            scope.get(null, Options::class, null) as Options
        )
}
