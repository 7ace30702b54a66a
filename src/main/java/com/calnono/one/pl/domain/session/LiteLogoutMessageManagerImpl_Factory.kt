/*
 * Dagger factory for the logout message manager; it has no dependencies, so get and newInstance
 * each construct a new manager.
 */
package com.calnono.one.pl.domain.session

import dagger.internal.Factory

public class LiteLogoutMessageManagerImpl_Factory private constructor() : Factory<LiteLogoutMessageManagerImpl> {
  override fun `get`(): LiteLogoutMessageManagerImpl = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): LiteLogoutMessageManagerImpl_Factory =
        InstanceHolder.INSTANCE

    @JvmStatic
    public fun newInstance(): LiteLogoutMessageManagerImpl = LiteLogoutMessageManagerImpl()
  }

  /**
   * Created on first access, so create always returns this one shared factory.
   */
  private object InstanceHolder {
    val INSTANCE: LiteLogoutMessageManagerImpl_Factory =
        LiteLogoutMessageManagerImpl_Factory()
  }
}
