package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves CardSyncManager from the component's root scope, with null qualifier and
 * parameters.
 */
class CardSyncManagerProvider(val component: KoinProvider) : Function0<CardSyncManager> {
    override fun invoke(): CardSyncManager =
        ServiceLookup.getRootScope(component).resolve(null, CardSyncManager::class, null)
}
