/*
 * A stateless object factory: every get call builds a new FundsSharedViewModel with no arguments,
 * and getInstance returns this same object.
 */
package com.calnono.one.funds.ui.feature.filter

import dagger.internal.Factory

public object FundsSharedViewModelFactory : Factory<FundsSharedViewModel> {
  override fun get(): FundsSharedViewModel = provideFundsSharedViewModel()

  @JvmStatic
  public fun getInstance(): FundsSharedViewModelFactory = this

  @JvmStatic
  public fun provideFundsSharedViewModel(): FundsSharedViewModel = FundsSharedViewModel()
}
