/*
 * Dagger factory for PensionsNavigationHandler that holds a Provider of ScreenProvider and
 * resolves it on each get, so every call builds a new handler.
 */
package pensions.navigation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.presentation.navigation.ScreenProvider

class PensionsNavigationHandlerFactory(private val coreFragmentProvider: a_2<ScreenProvider>) : e_2<PensionsNavigationHandler>{
   
   /**
    * The provider is queried at this point, so its scoping decides whether handlers share one
    * ScreenProvider.
    */
   public override fun get(): PensionsNavigationHandler = newInstance(coreFragmentProvider = coreFragmentProvider.get())
   
   public companion object {
      @JvmStatic
      public fun create(coreFragmentProvider: a_2<ScreenProvider>): PensionsNavigationHandlerFactory = PensionsNavigationHandlerFactory(coreFragmentProvider)
      
      // newInstance builds a handler directly from an already resolved ScreenProvider, without a
      // Provider.
      @JvmStatic
      public fun newInstance(coreFragmentProvider: ScreenProvider): PensionsNavigationHandler = PensionsNavigationHandler(coreFragmentProvider = coreFragmentProvider)
   }
}
