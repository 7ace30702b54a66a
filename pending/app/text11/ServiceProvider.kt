package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves PinValidator from the root scope of the given component.
 */
class ServiceProvider(val component: KoinProvider) : Function0<PinValidator> {
    override fun invoke(): PinValidator =
        ServiceLookup.getRootScope(component).resolve(null, PinValidator::class, null)
}
