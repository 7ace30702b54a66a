/*
 * Resolves a ChecksumVerifier from the wrapped container's scope on every invocation and returns
 * it untyped, under the hash provider role.
 */
package app.core3

import pl.tallatia.module.security.api.hash.ChecksumVerifier

class HashProviderLambda(
    container: DefaultContainer,
) : () -> Any? {
    private val container: Container = container

    override fun invoke(): Any? {
        return scopeOf(container).get(null, ChecksumVerifier::class, null)
    }
}
