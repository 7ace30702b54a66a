/*
 * Stateless Dagger factory object for LordaTixFragmentProviderImpl. get and
 * provideFragmentProvider build a new Impl on every call, and getInstance returns the object
 * itself.
 */
package app.ralnorio

import dagger.internal.Factory

object LordaTixFragmentProviderImplFactory : Factory<LordaTixFragmentProvider.LordaTixFragmentProviderImpl> {
    override fun get(): LordaTixFragmentProvider.LordaTixFragmentProviderImpl =
        provideFragmentProvider()
    
    @JvmStatic
    fun getInstance(): LordaTixFragmentProviderImplFactory = this
    
    @JvmStatic
    fun provideFragmentProvider(): LordaTixFragmentProvider.LordaTixFragmentProviderImpl =
        LordaTixFragmentProvider.LordaTixFragmentProviderImpl()
}
