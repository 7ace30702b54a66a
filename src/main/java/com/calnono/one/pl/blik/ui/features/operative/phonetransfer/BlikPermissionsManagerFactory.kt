/*
 * Creates BlikPermissionsManager from a Context provider. It only calls the constructor, so
 * permissionsManager still needs the members injector before use.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class BlikPermissionsManagerFactory(
    private val context: Provider<Context>,
) : Factory<BlikPermissionsManager> {
  override fun get(): BlikPermissionsManager = newInstance(context = context.get())

  companion object {
    @JvmStatic
    fun newInstance(context: Context): BlikPermissionsManager = BlikPermissionsManager(context)
  }
}
