/*
 * Dependency-injection factory for AccountsNavigator. It resolves Context, BackStackObservable and
 * FeatureFlagReader from their providers on each get call and hands them to the constructor
 * through newInstance.
 */
package accounts.navigation2

import android.content.Context
import app.featureflag.FeatureFlagReader
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import javax.inject.Provider

class AccountsNavigatorFactory(
  private val context: Provider<Context>,
  private val backStackObservable: Provider<BackStackObservable>,
  private val staticFeatureFlags: Provider<@JvmSuppressWildcards FeatureFlagReader>
) : Factory<AccountsNavigator> {
  override fun `get`(): AccountsNavigator =
      newInstance(context.`get`(), backStackObservable.`get`(),
      staticFeatureFlags.`get`())

  public companion object {
    // create only stores the three providers; nothing is resolved until get runs.
    @JvmStatic
    public fun create(
      context: Provider<Context>,
      backStackObservable: Provider<BackStackObservable>,
      staticFeatureFlags: Provider<FeatureFlagReader>
    ): AccountsNavigatorFactory = AccountsNavigatorFactory(context, backStackObservable,
        staticFeatureFlags)

    // Builds the navigator directly from concrete values; get delegates here after resolving each
    // provider.
    @JvmStatic
    public fun newInstance(
      context: Context,
      backStackObservable: BackStackObservable,
      staticFeatureFlags: FeatureFlagReader
    ): AccountsNavigator = AccountsNavigator(context, backStackObservable, staticFeatureFlags)
  }
}
