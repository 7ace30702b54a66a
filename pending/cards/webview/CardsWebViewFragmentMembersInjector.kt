/*
 * Provides static setters that put a Store and a OneTopBarManager into a CardsWebViewFragment's
 * store and toolbarManager fields. The two calls are independent, so they may run in any order,
 * and each call replaces whatever the field held before.
 */
package cards.webview

import app.store.Store as SharedDataInterface
import com.calnono.one.cards.ui.feature.webview.CardsWebViewFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

public class CardsWebViewFragmentMembersInjector : Marker2<CardsWebViewFragment> {
  public companion object {
    @JvmStatic
    public fun injectSharedData(instance: CardsWebViewFragment, sharedDataInterface:
        SharedDataInterface) {
      instance.store = sharedDataInterface
    }

    @JvmStatic
    public fun injectToolbarManager(instance: CardsWebViewFragment, toolbarManager: OneTopBarManager) {
      instance.toolbarManager = toolbarManager
    }
  }
}
