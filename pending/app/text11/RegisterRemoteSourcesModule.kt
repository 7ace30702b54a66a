/*
 * Registers a SchedulerProvider definition into the session's default store. The definition is
 * built by ProvideSchedulerProviderFactory and uses no extras and the options created by the same
 * session.
 */
package app.text11

internal object RegisterRemoteSourcesModule : Function1<SyncSession, Unit> {
  override fun invoke(rxSession: SyncSession) {
    val defaultStore = rxSession.getDefaultStore()
    DefinitionStore.register(defaultStore, StoreEntry(defaultStore, SchedulerProvider::class,
        ProvideSchedulerProviderFactory, emptyList<StoreExtras>(),
        rxSession.createOptions()))
  }
}
