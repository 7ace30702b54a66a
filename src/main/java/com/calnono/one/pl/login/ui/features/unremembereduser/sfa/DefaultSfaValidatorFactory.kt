/*
 * Supplies DefaultSfaValidator as a stateless singleton factory; create returns the object itself,
 * and each get builds a fresh validator.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import dagger.internal.Factory

public object DefaultSfaValidatorFactory: Factory<DefaultSfaValidator> {
  public override fun `get`(): DefaultSfaValidator = newInstance()

  @JvmStatic
  public fun create(): DefaultSfaValidatorFactory = this

  @JvmStatic
  public fun newInstance(): DefaultSfaValidator = DefaultSfaValidator()
}
