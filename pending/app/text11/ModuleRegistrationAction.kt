/*
 * Registers three module definitions with ModuleRegistry2 for a sync session:
 * SubscriptionRepository, CardApi and RemoteGateway, each built by its own factory object. For
 * each registration it fetches the session's default store and an options object from
 * createOptions. The same store is passed both to register and to the definition, and none of the
 * definitions declares dependencies. The RemoteGateway layer is produced by
 * SessionViewModelFactory.
 */
package app.text11

internal object ModuleRegistrationAction : Function1<SyncSession, Unit> {

    override fun invoke(syncSession: SyncSession) {
        val subscriptionStore = syncSession.getDefaultStore()
        val subscriptionOptions = syncSession.createOptions()
        ModuleRegistry2.register(
            store = subscriptionStore,
            moduleDefinition = ModuleDefinition(
                store = subscriptionStore,
                layer = SubscriptionRepository::class,
                eventListener = SubscriptionRepositoryFactory,
                dependencies = listOf(),
                options = subscriptionOptions
            )
        )

        val cardApiStore = syncSession.getDefaultStore()
        val cardApiOptions = syncSession.createOptions()
        ModuleRegistry2.register(
            store = cardApiStore,
            moduleDefinition = ModuleDefinition(
                store = cardApiStore,
                layer = CardApi::class,
                eventListener = CardApiFactory,
                dependencies = listOf(),
                options = cardApiOptions
            )
        )

        val gatewayStore = syncSession.getDefaultStore()
        val gatewayOptions = syncSession.createOptions()
        ModuleRegistry2.register(
            store = gatewayStore,
            moduleDefinition = ModuleDefinition(
                store = gatewayStore,
                layer = RemoteGateway::class,
                eventListener = SessionViewModelFactory,
                dependencies = listOf(),
                options = gatewayOptions
            )
        )
    }

}
