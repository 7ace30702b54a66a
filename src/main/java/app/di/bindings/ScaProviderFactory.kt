/*
 * Dagger factory building a new ScaProviderImpl per get(); create() returns this same object.
 */
package app.di.bindings

import app.di.bindings.ScaProvider.ScaProviderImpl

object ScaProviderFactory : dagger.internal.Factory<ScaProviderImpl> {
    @JvmStatic
    fun create(): ScaProviderFactory = this

    @JvmStatic
    fun newInstance(): ScaProviderImpl = ScaProviderImpl()

    override fun get(): ScaProviderImpl = newInstance()
}
