/*
 * Static setters wire six collaborators into an OperativeContainerFragment: navigation commands, a
 * loading-fragment manager, a back-stack observable provider, a toolbar tracker, the shared Store
 * and a view-model factory. Each method writes exactly one field and reads none, so they can be
 * invoked in any order, and calling one twice leaves the later object in place.
 */
package com.calnono.one.dalvonia

import app.backstack.BackStackObservableProvider
import app.dalvonia.tracking.OperativeToolbarTracker
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2

public class OperativeMembersInjector : Marker2<OperativeContainerFragment> {
  public companion object {
    @JvmStatic
    public fun injectGlobalNavigator(instance: OperativeContainerFragment,
        globalNavigator: NavigationCommands): Unit {
      // The global navigator is kept in the fragment's plain navigator field.
      instance.navigator = globalNavigator
    }

    @JvmStatic
    public fun injectLoadingFragmentManager(instance: OperativeContainerFragment,
        loadingFragmentManager: LoadingFragmentManager): Unit {
      // The LoadingFragmentManager is stored under the name loadingManager.
      instance.loadingManager = loadingFragmentManager
    }

    @JvmStatic
    public fun injectOperativeNavigator(instance: OperativeContainerFragment,
        operativeNavigator: BackStackObservableProvider): Unit {
      instance.analyticsTracker = operativeNavigator
    }

    @JvmStatic
    public fun injectOperativeTrackerManager(instance: OperativeContainerFragment,
        operativeTrackerManager: OperativeToolbarTracker): Unit {
      // The OperativeToolbarTracker goes into metricsTracker.
      instance.metricsTracker = operativeTrackerManager
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: OperativeContainerFragment,
        sharedDataInterface: Store): Unit {
      instance.store = sharedDataInterface
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: OperativeContainerFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
