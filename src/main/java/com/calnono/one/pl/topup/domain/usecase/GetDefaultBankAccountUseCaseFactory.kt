/*
 * A singleton provider with no state. Every get or newInstance call constructs a fresh
 * GetDefaultBankAccountUseCase, and getInstance returns this same object rather than a new
 * factory.
 */
package com.calnono.one.pl.topup.domain.usecase

import dagger.internal.Factory
import annotations.MethodMarker

object GetDefaultBankAccountUseCaseFactory : Factory<GetDefaultBankAccountUseCase> {
  @Suppress("RedundantNullableReturnType")
  override fun get(): GetDefaultBankAccountUseCase = newInstance()

  @JvmStatic
  @MethodMarker
  fun getInstance(): GetDefaultBankAccountUseCaseFactory {
    return this
  }

  @JvmStatic
  @MethodMarker
  fun newInstance(): GetDefaultBankAccountUseCase {
    return GetDefaultBankAccountUseCase()
  }
}
