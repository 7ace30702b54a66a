package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves DefaultCardResolver from the component's root scope, with null qualifier and
 * parameters.
 */
class CardRepositoryProvider(val component: KoinProvider) : Function0<DefaultCardResolver> {
    override fun invoke(): DefaultCardResolver =
        ServiceLookup.getRootScope(component).resolve(null, DefaultCardResolver::class, null)
}
