/*
 * Dagger factory that builds MarkAllNotificationsAsReadRequestMapper from providers of its
 * formatter and id generator.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import dagger.internal.Factory
import javax.inject.Provider

class MarkAllNotificationsAsReadRequestMapper_Factory(
  private val timestampProvider: Provider<DateFormatter>,
  private val requestIdProvider: Provider<UuidGenerator>,
) : Factory<MarkAllNotificationsAsReadRequestMapper> {

  /**
   * Pulls from both providers on each call and returns a new mapper every time.
   */
  override fun get(): MarkAllNotificationsAsReadRequestMapper =
      newInstance(timestampProvider.get(), requestIdProvider.get())

  companion object {
    // Wraps the providers without resolving them; resolution waits for get.
    @JvmStatic
    fun create(
        timestampProvider: Provider<DateFormatter>,
        requestIdProvider: Provider<UuidGenerator>,
    ): MarkAllNotificationsAsReadRequestMapper_Factory =
        MarkAllNotificationsAsReadRequestMapper_Factory(timestampProvider, requestIdProvider)

    // Constructs the mapper directly from already resolved dependencies; get delegates here.
    @JvmStatic
    fun newInstance(
        timestampProvider: DateFormatter,
        requestIdProvider: UuidGenerator,
    ): MarkAllNotificationsAsReadRequestMapper =
        MarkAllNotificationsAsReadRequestMapper(timestampProvider, requestIdProvider)
  }
}
