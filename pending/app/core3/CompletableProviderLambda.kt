/*
 * Resolves a CompletableProvider from the wrapped container's scope on every invocation and
 * returns it untyped.
 */
package app.core3

import app.rx.CompletableProvider

class CompletableProviderLambda(
    container: DefaultContainer,
) : () -> Any? {
    private val container: Container = container

    override fun invoke(): Any? {
        return scopeOf(container).get(null, CompletableProvider::class, null)
    }
}
