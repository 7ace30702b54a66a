/*
 * Dagger factory that builds NotificationMapper instances, taking a TimeManager from the injected
 * provider on each get call.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

internal class NotificationMapper_Factory(
  private val timeManagerProvider: Provider<TimeManager>
) : Factory<NotificationMapper> {

  /**
   * Each call builds a new mapper, and nothing is cached here.
   */
  override fun get(): NotificationMapper = newInstance(timeManagerProvider.get())

  companion object {
    @JvmStatic
    fun create(timeManagerProvider: Provider<TimeManager>): NotificationMapper_Factory =
      NotificationMapper_Factory(timeManagerProvider)

    @JvmStatic
    fun newInstance(timeManager: TimeManager): NotificationMapper = NotificationMapper(timeManager)
  }
}
