package app.cards2

import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.store.Store
import app.resources5.LocalizedStrings

/**
 * Keeps providers rather than instances, so every get() resolves all five dependencies again and
 * builds a new handler.
 */
class BrilaToHandler_Factory(
  private val sharedDataInterfaceProvider: L20.a_2<Store>,
  private val stringLoaderProvider: L20.a_2<LocalizedStrings>,
  private val cardDecoratorProvider: L20.a_2<CardDetailMapper>,
  private val backStackObservableProvider: L20.a_2<BackStackObservable>,
  private val coreFragmentProviderProvider: L20.a_2<ScreenProvider>
) : aW.e_2<BrilaToHandler> {

  /**
   * The arguments follow the BrilaToHandler constructor order. All five types differ, so a
   * swapped argument fails to compile.
   */
  override fun get(): BrilaToHandler {
    return newHandler(sharedDataInterfaceProvider.get(), stringLoaderProvider.get(), cardDecoratorProvider.get(), backStackObservableProvider.get(), coreFragmentProviderProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        sharedDataInterfaceProvider: L20.a_2<Store>,
        stringLoaderProvider: L20.a_2<LocalizedStrings>,
        cardDecoratorProvider: L20.a_2<CardDetailMapper>,
        backStackObservableProvider: L20.a_2<BackStackObservable>,
        coreFragmentProviderProvider: L20.a_2<ScreenProvider>
    ): BrilaToHandler_Factory {
      return BrilaToHandler_Factory(sharedDataInterfaceProvider, stringLoaderProvider, cardDecoratorProvider, backStackObservableProvider, coreFragmentProviderProvider)
    }

    /**
     * Builds a handler straight from ready instances, without going through any provider.
     */
    @JvmStatic
    fun newHandler(
        sharedDataInterface: Store,
        stringLoader: LocalizedStrings,
        cardDecorator: CardDetailMapper,
        backStackObservable: BackStackObservable,
        coreFragmentProvider: ScreenProvider
    ): BrilaToHandler {
      return BrilaToHandler(sharedDataInterface, stringLoader, cardDecorator, backStackObservable, coreFragmentProvider)
    }
  }
}
