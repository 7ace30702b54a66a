/*
 * Supplies Dagger with ProductContext.DefaultProductContext: get delegates to provide, which
 * builds a new instance on every call, and create returns this stateless singleton factory.
 */
package com.calnono.one.domain.feature.product

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object DefaultProductContext_Factory : Factory<ProductContext.DefaultProductContext> {
  override fun get(): ProductContext.DefaultProductContext = provide()

  @JvmStatic
  public fun create(): DefaultProductContext_Factory = this

  @JvmStatic
  public fun provide(): ProductContext.DefaultProductContext = ProductContext.DefaultProductContext()
}
