/*
 * Supplies the AesKeyProvider from the container's scope, resolved again on each invocation.
 */
package app.core3

import keystore.AesKeyProvider

class AesKeyProviderLambda(
    container: DefaultContainer,
) : () -> Any? {
    private val container: Container = container

    override fun invoke(): Any? {
        return scopeOf(container).get(null, AesKeyProvider::class, null)
    }
}
