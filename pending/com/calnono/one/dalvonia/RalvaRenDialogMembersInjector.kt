/*
 * Static setters give a RalvaRenDialogFragment its collaborators, one field per call. Two error
 * objects are kept in separate fields: the GlobalErrorManager goes to globalErrorManager and the
 * GlobalErrorHandler to errorHandler, and setting one leaves the other untouched. None of the
 * setters reads a field, so they can run in any order, and a second call simply replaces the
 * earlier value.
 */
package com.calnono.one.dalvonia

import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import injection2.Marker2

/**
 * Member injector for RalvaRenDialogFragment. It covers the back stack, navigation, error
 * handling, images, view-model creation and the shared store.
 */
public class RalvaRenDialogMembersInjector :
    Marker2<RalvaRenDialogFragment> {
  public companion object {
    @JvmStatic
    public fun injectBackStackObservable(instance: RalvaRenDialogFragment,
        backStackObservable: BackStackObservable): Unit {
      instance.backStackObservable = backStackObservable
    }

    @JvmStatic
    public fun injectGlobalErrorManager(instance: RalvaRenDialogFragment, errorManager:
        GlobalErrorManager): Unit {
      instance.globalErrorManager = errorManager
    }

    @JvmStatic
    public fun injectGlobalErrorHandler(instance: RalvaRenDialogFragment,
        globalErrorHandler: GlobalErrorHandler): Unit {
      instance.errorHandler = globalErrorHandler
    }

    @JvmStatic
    public fun injectImageManager(instance: RalvaRenDialogFragment, imageManager:
        ImageManager): Unit {
      instance.imageManager = imageManager
    }

    @JvmStatic
    public fun injectOperativeExternalNavigator(instance: RalvaRenDialogFragment,
        operativeExternalNavigator: NavigationCommands): Unit {
      // The operative external navigator is stored under the plain navigator field.
      instance.navigator = operativeExternalNavigator
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: RalvaRenDialogFragment, ownViewModelFactory:
        ViewModelFactory): Unit {
      // The factory passed as ownViewModelFactory ends up in viewModelFactory.
      instance.viewModelFactory = ownViewModelFactory
    }

    @JvmStatic
    public fun injectSharedDataInterface(instance: RalvaRenDialogFragment,
        sharedDataInterface: Store): Unit {
      // The Store arrives as sharedDataInterface and is kept as store.
      instance.store = sharedDataInterface
    }
  }
}
