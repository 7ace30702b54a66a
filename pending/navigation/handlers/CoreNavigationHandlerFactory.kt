/*
 * Creates CoreNavigationHandler instances from Dagger Providers. create wraps the ten providers in
 * a factory. get resolves every provider at call time and hands the results to newInstance, which
 * calls the constructor with the same argument order. get itself caches nothing, so each call
 * builds a new handler, and any single-instance behaviour has to come from the component's
 * scoping.
 */
package navigation.handlers

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import app.featureflag.FeatureFlagReader
import app.intent.IntentNavigator
import app.navigation26.NavigationOptionHandler
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.internal.Factory

// ktlint-disable max-line-length
class CoreNavigationHandlerFactory(
    private val contextProvider: Provider<Context>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val coreFragmentProviderProvider: Provider<ScreenProvider>,
    private val coreEventBusProvider: Provider<CoreEventBus>,
    private val intentManagerProvider: Provider<IntentNavigator>,
    private val globalNavigatorProvider: Provider<GlobalNavigator>,
    private val activityNavigatorProvider: Provider<ActivityNavigator>,
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val featureFlagProvider: Provider<FeatureFlagReader>,
    private val featureNavigationManagerProvider: Provider<Set<@JvmSuppressWildcards NavigationOptionHandler>>,
) : Factory<CoreNavigationHandler> {
  /**
   * Each provider is asked once per call, in constructor order. A provider that returns fresh
   * objects therefore gives each new handler its own dependencies.
   */
  override fun get(): CoreNavigationHandler =
      newInstance(contextProvider.get(), stringLoaderProvider.get(), coreFragmentProviderProvider.get(),
      coreEventBusProvider.get(), intentManagerProvider.get(), globalNavigatorProvider.get(),
      activityNavigatorProvider.get(), sharedDataInterfaceProvider.get(), featureFlagProvider.get(),
      featureNavigationManagerProvider.get())

  companion object {
    // @JvmStatic exposes create as a static method to Java callers. It only stores the providers
    // and resolves none of them.
    @JvmStatic
    @MethodMarker
    fun create(
      context: Provider<Context>,
      stringLoader: Provider<LocalizedStrings>,
      coreFragmentProvider: Provider<ScreenProvider>,
      coreEventBus: Provider<CoreEventBus>,
      intentManager: Provider<IntentNavigator>,
      globalNavigator: Provider<GlobalNavigator>,
      activityNavigator: Provider<ActivityNavigator>,
      sharedDataInterface: Provider<Store>,
      featureFlag: Provider<FeatureFlagReader>,
      featureNavigationManager: Provider<Set<@JvmSuppressWildcards NavigationOptionHandler>>,
    ): CoreNavigationHandlerFactory = CoreNavigationHandlerFactory(context, stringLoader,
        coreFragmentProvider, coreEventBus, intentManager, globalNavigator, activityNavigator,
        sharedDataInterface, featureFlag, featureNavigationManager)

    // Calls the constructor directly with already-resolved dependencies. The arguments are
    // positional, so any change to CoreNavigationHandler's constructor has to be mirrored here, in
    // create and in get.
    @MethodMarker
    fun newInstance(
      context: Context,
      stringLoader: LocalizedStrings,
      coreFragmentProvider: ScreenProvider,
      coreEventBus: CoreEventBus,
      intentManager: IntentNavigator,
      globalNavigator: GlobalNavigator,
      activityNavigator: ActivityNavigator,
      sharedDataInterface: Store,
      featureFlag: FeatureFlagReader,
      featureNavigationManager: Set<@JvmSuppressWildcards NavigationOptionHandler>,
    ): CoreNavigationHandler = CoreNavigationHandler(context, stringLoader, coreFragmentProvider,
        coreEventBus, intentManager, globalNavigator, activityNavigator, sharedDataInterface,
        featureFlag, featureNavigationManager)
  }
}
