/*
 * Builds TopupBankAccountsViewModel with its account summary mapper. The create method wraps a
 * mapper provider, and get resolves that provider on every call and passes the result to
 * newInstance, which constructs a new view model each time.
 */
package com.calnono.one.pl.topup.ui.feature.bankaccounts

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.accounts2.mapper.AccountSummaryMapper

class TopupBankAccountsViewModelFactory(
    private val topupBankAccountsMapper: Provider<AccountSummaryMapper>
) : Factory<TopupBankAccountsViewModel> {
  override fun get(): TopupBankAccountsViewModel = newInstance(
      topupBankAccountsMapper.get()
  )

  @Suppress("unused")
  companion object {
    @JvmStatic
    @MethodMarker
    fun create(topupBankAccountsMapper: Provider<AccountSummaryMapper>) =
        TopupBankAccountsViewModelFactory(topupBankAccountsMapper)

    @MethodMarker
    fun newInstance(topupBankAccountsMapper: AccountSummaryMapper) =
        TopupBankAccountsViewModel(topupBankAccountsMapper)
  }
}
