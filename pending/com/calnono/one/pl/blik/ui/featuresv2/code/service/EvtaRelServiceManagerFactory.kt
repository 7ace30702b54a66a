/*
 * Factory that creates EvtaRelServiceManager from two providers, either through get or directly
 * through newInstance.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code.service

import android.content.Context
import app.blik.BlikCustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * get() builds a new EvtaRelServiceManager each call, reading both providers every time.
 */
public class EvtaRelServiceManagerFactory(
    private val contextProvider: Provider<Context>,
    private val customerContextHandlerProvider: Provider<BlikCustomerContextProvider>,
) : Factory<EvtaRelServiceManager> {
  override fun `get`(): EvtaRelServiceManager =
      newInstance(contextProvider.get(),
          customerContextHandlerProvider.get())

  public companion object {
    // Only wraps the providers; nothing is read from them until get is called.
    @JvmStatic
    public fun create(
      context: Provider<Context>,
      customerContextHandler: Provider<BlikCustomerContextProvider>,
    ): EvtaRelServiceManagerFactory = EvtaRelServiceManagerFactory(
        context,
        customerContextHandler)

    // Calls the constructor with ready values, bypassing both providers, so every call yields a
    // separate manager.
    @JvmStatic
    public fun newInstance(context: Context, customerContextHandler: BlikCustomerContextProvider):
        EvtaRelServiceManager = EvtaRelServiceManager(context,
        customerContextHandler)
  }
}
