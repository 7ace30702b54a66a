/*
 * A Dagger factory that creates Alerts24ProductGroupsBuilder from three providers. get resolves
 * each provider in constructor order and builds a new instance on every call.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product

import javax.inject.Provider
import dagger.internal.Factory
import alerts24.Alerts24Service
import app.alerts.product.AlertsProductViewMapper
import app.resources5.LocalizedStrings

class Alerts24ProductGroupsBuilder_Factory(private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val alerts24ProductsMapperProvider: Provider<AlertsProductViewMapper>,
    private val notificationRepositoryProvider: Provider<Alerts24Service>) : Factory<Alerts24ProductGroupsBuilder> {
  override fun get(): Alerts24ProductGroupsBuilder = newInstance(stringLoaderProvider.get(),
      alerts24ProductsMapperProvider.get(), notificationRepositoryProvider.get())

  companion object {
    // create only stores the providers, and no dependency is resolved until get is called.
    @JvmStatic
    fun create(stringLoaderProvider: Provider<LocalizedStrings>,
        alerts24ProductsMapperProvider: Provider<AlertsProductViewMapper>,
        notificationRepositoryProvider: Provider<Alerts24Service>):
        Alerts24ProductGroupsBuilder_Factory = Alerts24ProductGroupsBuilder_Factory(stringLoaderProvider,
        alerts24ProductsMapperProvider, notificationRepositoryProvider)

    // newInstance takes dependencies that are already resolved, and does not go through the
    // providers.
    @JvmStatic
    fun newInstance(stringLoader: LocalizedStrings, alerts24ProductsMapper: AlertsProductViewMapper,
        notificationRepository: Alerts24Service): Alerts24ProductGroupsBuilder =
        Alerts24ProductGroupsBuilder(stringLoader, alerts24ProductsMapper, notificationRepository)
  }
}
