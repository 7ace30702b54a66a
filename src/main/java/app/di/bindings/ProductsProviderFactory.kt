/*
 * Dagger factory whose get() builds a fresh UnimplementedProviderImpl on every call; create()
 * hands back this same object, so nothing is cached here.
 */
package app.di.bindings

import app.di.bindings.UnimplementedProvider.UnimplementedProviderImpl

object ProductsProviderFactory : dagger.internal.Factory<UnimplementedProviderImpl> {
    @JvmStatic
    fun create(): ProductsProviderFactory = this

    @JvmStatic
    fun newInstance(): UnimplementedProviderImpl = UnimplementedProviderImpl()

    override fun get(): UnimplementedProviderImpl = newInstance()
}
