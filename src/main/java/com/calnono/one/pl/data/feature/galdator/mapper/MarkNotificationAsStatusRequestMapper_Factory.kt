/*
 * Dagger factory that builds MarkNotificationAsStatusRequestMapper from providers of its timestamp
 * formatter and request id generator.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import dagger.internal.Factory
import javax.inject.Provider

class MarkNotificationAsStatusRequestMapper_Factory(
  private val timestampProvider: Provider<DateFormatter>,
  private val requestIdProvider: Provider<UuidGenerator>,
) : Factory<MarkNotificationAsStatusRequestMapper> {

  /**
   * Both providers are read on each call, so every get yields a separate mapper.
   */
  override fun get(): MarkNotificationAsStatusRequestMapper =
      newInstance(timestampProvider.get(), requestIdProvider.get())

  companion object {
    // Stores the providers for later; nothing is resolved here.
    @JvmStatic
    fun create(
        timestampProvider: Provider<DateFormatter>,
        requestIdProvider: Provider<UuidGenerator>,
    ): MarkNotificationAsStatusRequestMapper_Factory =
        MarkNotificationAsStatusRequestMapper_Factory(timestampProvider, requestIdProvider)

    // Builds the mapper from resolved dependencies; get goes through this path.
    @JvmStatic
    fun newInstance(
        timestampProvider: DateFormatter,
        requestIdProvider: UuidGenerator,
    ): MarkNotificationAsStatusRequestMapper =
        MarkNotificationAsStatusRequestMapper(timestampProvider, requestIdProvider)
  }
}
