/*
 * Registers a PushNotificationService definition in the sync session's default store, with an
 * empty dependency list and options from the session. Its factory is a
 * PushNotificationServiceFactory built from the security facade, the MC facade, the mdesEnabled
 * flag and verboseLogs.
 */
package app.text11

import pl.tallatia.module.security.api.SecurityApiFacade
import pl.tallatia.sdk.mdes.mc.facade.McFacade

class MdesSecurityModuleInit(private val securityApi: SecurityApiFacade, 
    private val mcFacade: McFacade, 
    private val mdesEnabled: Boolean)  : Function1<Any?, Any?>
{
    /**
     * Fixed at false, and passed as the factory's fourth argument on every invoke.
     */
    private val verboseLogs = false

    override fun invoke(syncSession: Any?): Any?
    {
        // Throws ClassCastException for anything other than a SyncSession.
        syncSession as SyncSession
        val pushNotificationServiceFactory = PushNotificationServiceFactory(securityApi, mcFacade, mdesEnabled, verboseLogs)
        val store = syncSession.defaultStore
        val options = syncSession.createOptions()
        val module = ModuleDefinition(
            store,
            type = PushNotificationService::class,
            factory = pushNotificationServiceFactory,
            depSet = emptyList(),
            options = options
        )
        store.register(module)
        return Unit
    }
}
