/*
 * Dagger factory object for BuildVersionProviderImpl. get and newInstance each build a fresh
 * instance, and create returns the object itself.
 */
package app.system

import dagger.internal.Factory

object BuildVersionProviderImplFactory : Factory<BuildVersionProviderImpl> {
    override fun get(): BuildVersionProviderImpl = newInstance()

    @JvmStatic
    fun create(): BuildVersionProviderImplFactory = this

    @JvmStatic
    fun newInstance(): BuildVersionProviderImpl =
        BuildVersionProviderImpl()
}
