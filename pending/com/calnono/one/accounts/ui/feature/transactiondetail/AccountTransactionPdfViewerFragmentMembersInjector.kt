/*
 * Sets the AccountDecorator on an AccountTransactionPdfViewerFragment using the value the
 * dependency graph provides.
 */
package com.calnono.one.accounts.ui.feature.transactiondetail

import dagger.MembersInjector
import app.accounts.decorator.AccountDecorator
import javax.inject.Provider

public class AccountTransactionPdfViewerFragmentMembersInjector(
    private val accountDecoratorProvider: Provider<AccountDecorator>
) : MembersInjector<AccountTransactionPdfViewerFragment> {
    /**
     * Asks the provider for a value on each call and assigns it through the static helper, which
     * other generated code can also call directly.
     */
    override fun injectMembers(instance: AccountTransactionPdfViewerFragment): Unit =
        injectAccountDecorator(instance, accountDecoratorProvider.get())

    public companion object {
        @JvmStatic
        public fun injectAccountDecorator(
            instance: AccountTransactionPdfViewerFragment,
            accountDecorator: AccountDecorator
        ) {
            instance.accountDecorator = accountDecorator
        }
    }
}
