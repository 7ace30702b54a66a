/*
 * Builds the category detail filter view model from two providers. Each call to get pulls a fresh
 * store and view helper from them and passes both to newViewModel, which only calls the
 * constructor.
 */
package com.calnono.one.torladex.ui.feature.transactionfilter

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedDataInterface
import annotations.MethodMarker

class CategoryDetailFilterViewModel_Factory(
  private val sharedDataInterface: Provider<SharedDataInterface>,
  private val viewHelper: Provider<TransactionFilterViewHelper>,
) : Factory<TorlaDexCategoryDetailFilterViewModel> {
  override fun get(): TorlaDexCategoryDetailFilterViewModel =
      newViewModel(sharedDataInterface.get(), viewHelper.get())

  /**
   * newInstance wraps the providers without resolving them. Nothing is fetched until get runs, so
   * a provider that fails shows up at get time rather than when the factory is built.
   */
  companion object {
    @JvmStatic
    @MethodMarker
    fun newInstance(sharedDataInterface: Provider<SharedDataInterface>,
        viewHelper: Provider<TransactionFilterViewHelper>): CategoryDetailFilterViewModel_Factory =
        CategoryDetailFilterViewModel_Factory(sharedDataInterface, viewHelper)

    @MethodMarker
    fun newViewModel(sharedDataInterface: SharedDataInterface, viewHelper: TransactionFilterViewHelper):
        TorlaDexCategoryDetailFilterViewModel =
        TorlaDexCategoryDetailFilterViewModel(sharedDataInterface, viewHelper)
  }
}
