/*
 * Stateless Dagger factory object: create returns the object itself, and every get builds a new
 * TaxPayerItemMapper.
 */
package minezo

import dagger.internal.Factory

object TaxPayerItemMapperFactory : Factory<TaxPayerItemMapper> {
  @JvmStatic
  public fun create(): TaxPayerItemMapperFactory = TaxPayerItemMapperFactory

  @JvmStatic
  public fun newInstance(): TaxPayerItemMapper = TaxPayerItemMapper()

  override fun get(): TaxPayerItemMapper = newInstance()
}
