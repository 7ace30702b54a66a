/*
 * Dagger factory that builds DeleteNotificationRequestMapper from providers of its formatter and
 * id generator.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import dagger.internal.Factory
import javax.inject.Provider

class DeleteNotificationRequestMapper_Factory(
  private val timestampProvider: Provider<DateFormatter>,
  private val requestIdProvider: Provider<UuidGenerator>,
) : Factory<DeleteNotificationRequestMapper> {

  /**
   * Reads both providers on every call and builds a new mapper, so no instance is cached here.
   */
  override fun get(): DeleteNotificationRequestMapper =
      newInstance(timestampProvider.get(), requestIdProvider.get())

  companion object {
    // Only stores the providers; nothing is resolved until get is called.
    @JvmStatic
    fun create(
        timestampProvider: Provider<DateFormatter>,
        requestIdProvider: Provider<UuidGenerator>,
    ): DeleteNotificationRequestMapper_Factory =
        DeleteNotificationRequestMapper_Factory(timestampProvider, requestIdProvider)

    // Direct construction path that get also uses, taking ready dependencies.
    @JvmStatic
    fun newInstance(
        timestampProvider: DateFormatter,
        requestIdProvider: UuidGenerator,
    ): DeleteNotificationRequestMapper =
        DeleteNotificationRequestMapper(timestampProvider, requestIdProvider)
  }
}
