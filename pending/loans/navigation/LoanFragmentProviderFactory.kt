/*
 * Dagger factory for the fragment provider implementation, kept as a stateless singleton object.
 */
package loans.navigation

import dagger.internal.Factory

object LoanFragmentProviderFactory : Factory<LoanFragmentProvider.LoanFragmentProviderImpl> {
    @JvmStatic
    fun instance(): LoanFragmentProviderFactory = this

    /**
     * Builds a new implementation on every call; `get` delegates here, so it does too.
     */
    @JvmStatic
    fun create(): LoanFragmentProvider.LoanFragmentProviderImpl = LoanFragmentProvider.LoanFragmentProviderImpl()

    override fun get(): LoanFragmentProvider.LoanFragmentProviderImpl = create()
}
