/*
 * Dagger factory for AccountInterestRateNavigationHandler that holds a Provider of IntentNavigator
 * and resolves it on each get, so each call builds a new handler.
 */
package poland.accounts.navigation

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.intent.IntentNavigator

class AccountInterestRateNavigationHandlerFactory(private val intentManager: a_2<IntentNavigator>) : e_2<AccountInterestRateNavigationHandler>{
   
   /**
    * The IntentNavigator comes from the provider at this point, so its scoping decides whether
    * handlers share one.
    */
   public override fun get(): AccountInterestRateNavigationHandler = newInstance(intentManager = intentManager.get())
   
   public companion object {
      @JvmStatic
      public fun create(intentManager: a_2<IntentNavigator>): AccountInterestRateNavigationHandlerFactory = AccountInterestRateNavigationHandlerFactory(intentManager)
      
      // newInstance wraps an already resolved IntentNavigator in a new handler.
      @JvmStatic
      public fun newInstance(intentManager: IntentNavigator): AccountInterestRateNavigationHandler = AccountInterestRateNavigationHandler(intentManager = intentManager)
   }
}
