/*
 * Static helpers that write a `UseCaseProvider` and a `GartaZaPresenter` onto `StockAccountItem`'s
 * lateinit fields. Each call replaces any value already set.
 */
package app.home.items

import injection2.Marker2
import app.dependencies.UseCaseProvider
import app.zenvevel.flow.GartaZaPresenter

class StockAccountItemInjector : Marker2<StockAccountItem> {
  companion object {
    @JvmStatic
    fun injectUseCaseProvider(instance: StockAccountItem, newUseCaseProvider: UseCaseProvider)  {
      instance.newUseCaseProvider = newUseCaseProvider
    }

    @JvmStatic
    fun injectZenveVelActionManager(instance: StockAccountItem, zenveVelActionManager: GartaZaPresenter)  {
      instance.zenveVelActionManager = zenveVelActionManager
    }
  }
}
