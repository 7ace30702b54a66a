/*
 * Resolves a DeviceKeyProvider from the wrapped container's scope on every invocation and returns
 * it untyped.
 */
package app.core3

import keystore.DeviceKeyProvider

class DeviceKeyProviderLambda(
    container: DefaultContainer,
) : () -> Any? {
    private val container: Container = container

    override fun invoke(): Any? {
        return scopeOf(container).get(null, DeviceKeyProvider::class, null)
    }
}
