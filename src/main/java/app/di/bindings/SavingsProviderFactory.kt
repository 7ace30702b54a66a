/*
 * Dagger factory that builds a new SavingsProviderImpl on each get(); create() returns this object
 * itself.
 */
package app.di.bindings

import app.di.bindings.SavingsProvider.SavingsProviderImpl

object SavingsProviderFactory : dagger.internal.Factory<SavingsProviderImpl> {
    @JvmStatic
    fun create(): SavingsProviderFactory = this

    @JvmStatic
    fun newInstance(): SavingsProviderImpl = SavingsProviderImpl()

    override fun get(): SavingsProviderImpl = newInstance()
}
