package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves EventListener from the component's root scope, the same lookup as
 * SettingsProvider.
 */
class SettingsStoreProvider(val component: KoinProvider) : Function0<EventListener> {
    override fun invoke(): EventListener =
        ServiceLookup.getRootScope(component).resolve(null, EventListener::class, null)
}
