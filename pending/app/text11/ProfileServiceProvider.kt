package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves CardDeleter from the component's root scope, with null qualifier and
 * parameters.
 */
class ProfileServiceProvider(val component: KoinProvider) : Function0<CardDeleter> {
    override fun invoke(): CardDeleter =
        ServiceLookup.getRootScope(component).resolve(null, CardDeleter::class, null)
}
