/*
 * Builds PersonalAreaNavigator from five injected providers. The factory holds the providers, and
 * each get() call pulls a value from every provider and constructs a new navigator. Whether
 * instances are shared therefore depends on the providers and the surrounding scope.
 */
package app.personalarea

import android.content.Context
import javax.inject.Provider
import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory

public class PersonalAreaNavigatorFactory(
  private val coreFragmentProvider: Provider<ScreenProvider>,
  private val staticFeatureFlags: Provider<FeatureFlagReader>,
  private val context: Provider<Context>,
  private val backStackObservable: Provider<BackStackObservable>,
  private val staticAppConfig: Provider<SettingsStore>,
) : Factory<PersonalAreaNavigator> {
  /**
   * Provider values are read in constructor order: screen provider, feature flags, context, back
   * stack, settings.
   */
  public override fun `get`(): PersonalAreaNavigator = Companion.newInstance(
      coreFragmentProvider.get(), staticFeatureFlags.get(), context.get(),
      backStackObservable.get(), staticAppConfig.get())

  public companion object {
    // Wraps the providers without calling them, so nothing is resolved until get() runs.
    @JvmStatic
    public fun create(coreFragmentProvider: Provider<ScreenProvider>,
        staticFeatureFlags: Provider<FeatureFlagReader>,
        context: Provider<Context>, backStackObservable: Provider<BackStackObservable>,
        staticAppConfig: Provider<SettingsStore>): PersonalAreaNavigatorFactory =
        PersonalAreaNavigatorFactory(coreFragmentProvider, staticFeatureFlags, context,
        backStackObservable, staticAppConfig)

    // Builds a navigator directly from already-resolved dependencies, without going through the
    // providers.
    @JvmStatic
    public fun newInstance(
      coreFragmentProvider: ScreenProvider,
      staticFeatureFlags: FeatureFlagReader,
      context: Context,
      backStackObservable: BackStackObservable,
      staticAppConfig: SettingsStore,
    ): PersonalAreaNavigator = PersonalAreaNavigator(coreFragmentProvider, staticFeatureFlags, context,
        backStackObservable, staticAppConfig)
  }
}
