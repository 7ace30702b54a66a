/*
 * create hands back this single object rather than a new factory. Each get builds a fresh instance
 * through newInstance, which takes no dependencies.
 */
package config.valueprovider

import dagger.internal.Factory

// Injection factory that creates new ValueProvider.ValueProviderImpl instances.
object ValueProviderImplFactory : Factory<ValueProvider.ValueProviderImpl> {

    @JvmStatic
    fun create(): ValueProviderImplFactory = this

    @JvmStatic
    fun newInstance(): ValueProvider.ValueProviderImpl = ValueProvider.ValueProviderImpl()

    override fun get(): ValueProvider.ValueProviderImpl = newInstance()
}
