/*
 * Factory producing BlikCoreEventListener, taking the Refreshable from a provider on each get
 * call.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import app.refresh.Refreshable
import dagger.internal.Factory
import javax.inject.Provider

public class BlikCoreEventListenerFactory(
  private val codeServiceManagerProvider: Provider<Refreshable>,
) : Factory<BlikCoreEventListener> {
  /**
   * A new listener is built on every call, with whatever the provider returns at that moment.
   */
  public override fun `get`(): BlikCoreEventListener =
      newInstance(codeServiceManagerProvider.get())

  public companion object {
    @JvmStatic
    public fun create(codeServiceManager: Provider<Refreshable>): BlikCoreEventListenerFactory =
        BlikCoreEventListenerFactory(codeServiceManager)

    @JvmStatic
    public fun newInstance(codeServiceManager: Refreshable): BlikCoreEventListener =
        BlikCoreEventListener(codeServiceManager)
  }
}
