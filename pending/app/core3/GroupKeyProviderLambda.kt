/*
 * Resolves a GroupKeyProvider from the wrapped container's scope on every invocation and returns
 * it untyped.
 */
package app.core3

import keystore.GroupKeyProvider

class GroupKeyProviderLambda(
    container: DefaultContainer,
) : () -> Any? {
    private val container: Container = container

    override fun invoke(): Any? {
        return scopeOf(container).get(null, GroupKeyProvider::class, null)
    }
}
