package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves EventListener from the root scope of the given component.
 */
class SettingsProvider(val component: KoinProvider) : Function0<EventListener> {
    override fun invoke(): EventListener =
        ServiceLookup.getRootScope(component).resolve(null, EventListener::class, null)
}
