/*
 * Dagger-style factory for EvtaRelEventListener. get resolves the Refreshable provider on each
 * call and builds a new listener. create only wraps the provider, and newInstance takes an already
 * resolved object.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import dagger.internal.Factory
import javax.inject.Provider
import app.refresh.Refreshable

class EvtaRelEventListenerFactory(private val codeServiceManager: Provider<Refreshable>) :
  Factory<EvtaRelEventListener> {
  override fun get(): EvtaRelEventListener = newInstance(codeServiceManager.get())

  companion object {
    @JvmStatic
    fun create(codeServiceManager: Provider<Refreshable>): EvtaRelEventListenerFactory =
        EvtaRelEventListenerFactory(codeServiceManager)

    @JvmStatic
    fun newInstance(codeServiceManager: Refreshable): EvtaRelEventListener =
        EvtaRelEventListener(codeServiceManager)
  }
}
