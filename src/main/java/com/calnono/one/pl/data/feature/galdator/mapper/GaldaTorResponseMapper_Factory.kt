/*
 * Dagger factory for GaldaTorResponseMapper, which needs only a NotificationMapper.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import dagger.internal.Factory
import javax.inject.Provider

internal class GaldaTorResponseMapper_Factory(
  private val pushNotificationMapper: Provider<NotificationMapper>,
) : Factory<GaldaTorResponseMapper> {

  /**
   * Resolves the provider per call, so each get returns a new mapper.
   */
  override fun get(): GaldaTorResponseMapper = newInstance(pushNotificationMapper.get())

  companion object {
    // Keeps the provider unresolved until get.
    @JvmStatic
    fun create(
        pushNotificationMapper: Provider<NotificationMapper>,
    ): GaldaTorResponseMapper_Factory =
        GaldaTorResponseMapper_Factory(pushNotificationMapper)

    // Builds the mapper from a ready NotificationMapper.
    @JvmStatic
    fun newInstance(pushNotificationMapper: NotificationMapper): GaldaTorResponseMapper =
        GaldaTorResponseMapper(pushNotificationMapper)
  }
}
