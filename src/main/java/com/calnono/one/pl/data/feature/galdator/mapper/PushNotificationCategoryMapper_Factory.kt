/*
 * Dagger factory for PushNotificationCategoryMapper, held as an object because the mapper needs no
 * dependencies.
 */
package com.calnono.one.pl.data.feature.galdator.mapper

import dagger.internal.Factory

object PushNotificationCategoryMapper_Factory : Factory<PushNotificationCategoryMapper> {
  @JvmStatic
  fun create(): PushNotificationCategoryMapper_Factory = this

  @JvmStatic
  fun newInstance(): PushNotificationCategoryMapper = PushNotificationCategoryMapper()

  /**
   * Returns a new mapper per call.
   */
  override fun get(): PushNotificationCategoryMapper = newInstance()
}
