/*
 * Dagger factory for ExchangeRateTableNavigator. Each get resolves the BackStackState provider and
 * passes the result to newNavigator, so every get returns a new navigator.
 */
package app.exchangerate

import com.calnono.one.presentation.navigation.BackStackState
import dagger.internal.Factory
import javax.inject.Provider

public class ExchangeRateTableNavigatorFactory(
  private val internalNavigator: Provider<BackStackState>,
) : Factory<ExchangeRateTableNavigator> {
  public override fun `get`(): ExchangeRateTableNavigator =
      newNavigator(internalNavigator.`get`())

  public companion object {
    // Only wraps the provider; no BackStackState is resolved until get is called.
    @JvmStatic
    public fun create(internalNavigator: Provider<BackStackState>): ExchangeRateTableNavigatorFactory =
        ExchangeRateTableNavigatorFactory(internalNavigator)

    @JvmStatic
    public fun newNavigator(internalNavigator: BackStackState): ExchangeRateTableNavigator =
        ExchangeRateTableNavigator(internalNavigator)
  }
}
