/*
 * A stateless singleton provider. Each call to get or newInstance builds a new
 * FindContactByNumberUseCase, while getInstance returns the singleton object itself.
 */
package com.calnono.one.pl.topup.domain.usecase

import dagger.internal.Factory
import annotations.MethodMarker

object FindContactByNumberUseCaseFactory : Factory<FindContactByNumberUseCase> {
  @Suppress("RedundantNullableReturnType")
  override fun get(): FindContactByNumberUseCase = newInstance()

  @JvmStatic
  @MethodMarker
  fun getInstance(): FindContactByNumberUseCaseFactory {
    return this
  }

  @JvmStatic
  @MethodMarker
  fun newInstance(): FindContactByNumberUseCase {
    return FindContactByNumberUseCase()
  }
}
