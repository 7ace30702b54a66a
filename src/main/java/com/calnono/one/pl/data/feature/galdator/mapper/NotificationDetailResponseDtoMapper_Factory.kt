/*
 * Dagger factory that builds NotificationDetailResponseDtoMapper around a Gson instance.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

class NotificationDetailResponseDtoMapper_Factory(
  private val gson: Provider<Gson>,
) : Factory<NotificationDetailResponseDtoMapper> {

  /**
   * Resolves the Gson provider on each call and returns a new mapper.
   */
  override fun get(): NotificationDetailResponseDtoMapper = newInstance(gson.get())

  companion object {
    // Only wraps the provider.
    @JvmStatic
    fun create(gson: Provider<Gson>): NotificationDetailResponseDtoMapper_Factory =
        NotificationDetailResponseDtoMapper_Factory(gson)

    // Builds the mapper from a ready Gson.
    @JvmStatic
    fun newInstance(gson: Gson): NotificationDetailResponseDtoMapper =
        NotificationDetailResponseDtoMapper(gson)
  }
}
