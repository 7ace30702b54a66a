/*
 * Dagger factory that builds SolmeTraNavigator from a Context provider and a BackStackObservable
 * provider. create only wraps the two providers, and get pulls one value from each and hands them
 * to newInstance. No instance is cached here even though the navigator carries @AppScope, so any
 * scoping is left to the component holding this factory.
 */
package app.solmetra

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

/**
 * Each get() reads both providers and builds a new SolmeTraNavigator.
 */
public class SolmeTraNavigator_Factory(
  private val contextProvider: Provider<Context>,
  private val backStackObservableProvider: Provider<BackStackObservable>,
) : Factory<SolmeTraNavigator> {
  override fun `get`(): SolmeTraNavigator =
      newInstance(contextProvider.get(), backStackObservableProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      contextProvider: Provider<Context>,
      backStackObservableProvider: Provider<BackStackObservable>,
    ): SolmeTraNavigator_Factory = SolmeTraNavigator_Factory(contextProvider,
        backStackObservableProvider)

    // Calls the constructor directly, so it can be used without any providers.
    @JvmStatic
    public fun newInstance(context: Context, backStackObservable: BackStackObservable):
        SolmeTraNavigator = SolmeTraNavigator(context, backStackObservable)
  }
}
