/*
 * Lets Dagger obtain ProductItemsProvider.DefaultProductItemsProvider: get delegates to provide,
 * which constructs a fresh instance each time, while create always hands back this one shared
 * factory object.
 */
package com.calnono.one.domain.feature.product

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object DefaultProductItemsProvider_Factory : Factory<ProductItemsProvider.DefaultProductItemsProvider> {
  override fun get(): ProductItemsProvider.DefaultProductItemsProvider = provide()

  @JvmStatic
  public fun create(): DefaultProductItemsProvider_Factory = this

  @JvmStatic
  public fun provide(): ProductItemsProvider.DefaultProductItemsProvider =
      ProductItemsProvider.DefaultProductItemsProvider()
}
