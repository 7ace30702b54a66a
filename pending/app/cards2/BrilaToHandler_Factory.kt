/*
 * Dagger factory for BrilaToHandler that holds one provider for each constructor parameter. Every
 * get call asks each provider for a value and builds the handler through newHandler.
 */
package app.cards2

import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import app.store.Store
import app.resources5.LocalizedStrings

/**
 * Provider fields take the constructor parameter names plus a Provider suffix, which is why
 * coreFragmentProvider becomes coreFragmentProviderProvider.
 */
class BrilaToHandler_Factory(
  private val sharedDataInterfaceProvider: javax.inject.Provider<Store>,
  private val stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
  private val cardDecoratorProvider: javax.inject.Provider<CardDetailMapper>,
  private val backStackObservableProvider: javax.inject.Provider<BackStackObservable>,
  private val coreFragmentProviderProvider: javax.inject.Provider<ScreenProvider>
) : dagger.internal.Factory<BrilaToHandler> {

  /**
   * The arguments follow the BrilaToHandler constructor order. All five types differ, so a
   * swapped argument fails to compile.
   */
  override fun get(): BrilaToHandler {
    // Every call builds a new BrilaToHandler; whether the dependencies are shared depends on what
    // the providers return.
    return newHandler(sharedDataInterfaceProvider.get(), stringLoaderProvider.get(), cardDecoratorProvider.get(), backStackObservableProvider.get(), coreFragmentProviderProvider.get())
  }

  /**
   * JvmStatic makes these functions callable from Java as static methods on the factory class.
   */
  companion object {
    @JvmStatic
    fun create(
        sharedDataInterfaceProvider: javax.inject.Provider<Store>,
        stringLoaderProvider: javax.inject.Provider<LocalizedStrings>,
        cardDecoratorProvider: javax.inject.Provider<CardDetailMapper>,
        backStackObservableProvider: javax.inject.Provider<BackStackObservable>,
        coreFragmentProviderProvider: javax.inject.Provider<ScreenProvider>
    ): BrilaToHandler_Factory {
      // create only wraps the providers; none of them is called until get runs.
      return BrilaToHandler_Factory(sharedDataInterfaceProvider, stringLoaderProvider, cardDecoratorProvider, backStackObservableProvider, coreFragmentProviderProvider)
    }

    @JvmStatic
    fun newHandler(
        sharedDataInterface: Store,
        stringLoader: LocalizedStrings,
        cardDecorator: CardDetailMapper,
        backStackObservable: BackStackObservable,
        coreFragmentProvider: ScreenProvider
    ): BrilaToHandler {
      // Takes ready-made values instead of providers, in the same order as the constructor.
      return BrilaToHandler(sharedDataInterface, stringLoader, cardDecorator, backStackObservable, coreFragmentProvider)
    }
  }
}
