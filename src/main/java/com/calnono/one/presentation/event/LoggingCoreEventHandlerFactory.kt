/*
 * A stateless singleton factory: get and create both build a new LoggingCoreEventHandler on every
 * call, and getInstance returns the object itself.
 */
package com.calnono.one.presentation.event

import dagger.internal.Factory

public object LoggingCoreEventHandlerFactory : Factory<LoggingCoreEventHandler> {
  override fun `get`(): LoggingCoreEventHandler = create()

  @JvmStatic
  public fun getInstance(): LoggingCoreEventHandlerFactory = this

  @JvmStatic
  public fun create(): LoggingCoreEventHandler = LoggingCoreEventHandler()
}
