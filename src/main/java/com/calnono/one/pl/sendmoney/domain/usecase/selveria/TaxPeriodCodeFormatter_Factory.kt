/*
 * Supplies TaxPeriodCodeFormatter, which needs no dependencies, so the factory is a single object.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import dagger.internal.Factory

public object TaxPeriodCodeFormatter_Factory : Factory<TaxPeriodCodeFormatter> {
  public override fun `get`(): TaxPeriodCodeFormatter = newInstance()

  /**
   * Returns this same object on every call.
   */
  @JvmStatic
  @JvmName("create")
  public fun create(): TaxPeriodCodeFormatter_Factory = this

  @JvmStatic
  @JvmName("newInstance")
  public fun newInstance(): TaxPeriodCodeFormatter = TaxPeriodCodeFormatter()
}
