/*
 * Adapts a stream of results into a stream of Unit: each upstream result first updates the view
 * model's enabled notification categories, then one Unit is emitted downstream.
 */
package com.calnono.one.pl.galdator.ui.feature.main

import app.core.result.Result2
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GaldaTorMainViewModelCategoriesFlow(
  private val upstream: Flow<Result2<*, *>>,
  private val viewModel: GaldaTorMainViewModel
) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    val it: FlowCollector<Unit> = collector
    upstream.collect(object : FlowCollector<Result2<*, *>> {
      // Stores the enabled categories of each result, then emits Unit downstream.
      override suspend fun emit(value: Result2<*, *>) {
        // A failure falls back to ALL_ENABLED; a success maps its list using the company-context
        // flag.
        when (value) {
          is Result2.Failure -> viewModel.setEnabledCategories(EnabledNotificationsCategories.ALL_ENABLED)

          is Result2.Success -> viewModel.setEnabledCategories(viewModel.getNotificationCategoriesMapper().map(value.value as List<Nothing>, viewModel.isCompanyContext()))
        }
        // Emits only after the update, so downstream collectors see the categories already stored.
        it.emit(Unit)
      }
    })
  }
}
