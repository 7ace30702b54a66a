/*
 * Returns the first account in list order that is flagged isDefault, or null when no account is
 * flagged.
 */
package com.calnono.one.pl.topup.domain.usecase

import topup.TopupBankAccountModel

class GetDefaultBankAccountUseCase {
  operator fun invoke(topupBankAccounts: List<TopupBankAccountModel>): TopupBankAccountModel? =
      topupBankAccounts.find { it.isDefault }
}
