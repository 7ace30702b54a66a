/*
 * Dagger-style factory that builds EvtaRelServiceManager from providers.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import android.content.Context
import app.blik.BlikCustomerContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class EvtaRelServiceManagerFactory(
        private val context: Provider<Context>,
        private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>) :
  Factory<EvtaRelServiceManager> {
  /**
   * Resolves both providers on each call and returns a new manager every time; this factory caches
   * nothing.
   */
  override fun get(): EvtaRelServiceManager =
      newInstance(context.get(), blikCustomerContextHandler.get())

  companion object {
    // create only stores the providers; nothing is resolved until get is called.
    @JvmStatic
    fun create(
        context: Provider<Context>,
        blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
    ): EvtaRelServiceManagerFactory =
        EvtaRelServiceManagerFactory(context, blikCustomerContextHandler)

    // newInstance skips the providers and calls the constructor directly with objects that are
    // already resolved.
    @JvmStatic
    fun newInstance(
        context: Context,
        blikCustomerContextHandler: BlikCustomerContextProvider,
    ): EvtaRelServiceManager = EvtaRelServiceManager(context, blikCustomerContextHandler)
  }
}
