/*
 * Dagger factory for the timeout config; create returns one shared factory from InstanceHolder,
 * while get and newInstance each construct a new config.
 */
package com.calnono.one.pl.domain.session

import dagger.internal.Factory

public class SessionTimeConfigImpl_Factory private constructor() : Factory<SessionTimeConfigImpl> {
  override fun `get`(): SessionTimeConfigImpl = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): SessionTimeConfigImpl_Factory = InstanceHolder.INSTANCE

    @JvmStatic
    public fun newInstance(): SessionTimeConfigImpl = SessionTimeConfigImpl()
  }

  private object InstanceHolder {
    val INSTANCE: SessionTimeConfigImpl_Factory = SessionTimeConfigImpl_Factory()
  }
}
