/*
 * Stateless singleton factory: create returns the object itself, and each get or newInstance call
 * builds a fresh AccountSelector.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import annotations.MethodMarker
import dagger.internal.Factory

public object AccountSelectorFactory : Factory<AccountSelector> {
  public override fun `get`(): AccountSelector = newInstance()

  @MethodMarker
  @JvmStatic
  public fun create(): AccountSelectorFactory = AccountSelectorFactory

  @MethodMarker
  @JvmStatic
  public fun newInstance(): AccountSelector = AccountSelector()
}
