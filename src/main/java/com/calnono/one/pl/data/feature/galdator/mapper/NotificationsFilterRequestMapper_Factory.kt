/*
 * Dagger factory for NotificationsFilterRequestMapper, an object since the mapper has no
 * dependencies.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import dagger.internal.Factory

object NotificationsFilterRequestMapper_Factory : Factory<NotificationsFilterRequestMapper> {
  @JvmStatic
  fun create(): NotificationsFilterRequestMapper_Factory = this

  @JvmStatic
  fun newInstance(): NotificationsFilterRequestMapper = NotificationsFilterRequestMapper()

  /**
   * Each call still creates a new mapper.
   */
  override fun get(): NotificationsFilterRequestMapper = newInstance()
}
