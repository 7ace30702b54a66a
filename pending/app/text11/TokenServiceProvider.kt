package app.text11

import kotlin.jvm.functions.Function0

/**
 * Each call resolves TokenService from the root scope of the given component.
 */
class TokenServiceProvider(val component: KoinProvider) : Function0<TokenService> {
    override fun invoke(): TokenService =
        ServiceLookup.getRootScope(component).resolve(null, TokenService::class, null)
}
