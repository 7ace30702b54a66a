/*
 * Writes injected dependencies into a ReloadLorroRenCacheDialogFragment, with one static function
 * per field, and each call replaces that field's current value with its argument. The four
 * functions set separate fields, so the order of calls does not change the result.
 */
package com.calnono.one.lorroren.ui.feature.reloadcache

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

public class ReloadLorroRenCacheDialogFragmentMembersInjector : dagger.MembersInjector<ReloadLorroRenCacheDialogFragment> {
  public companion object {
    @JvmStatic
    public fun injectGlobalNavigator(instance: ReloadLorroRenCacheDialogFragment, globalNavigator: NavigationCommands) {
      // The globalNavigator argument is stored in the fragment's navigator field.
      instance.navigator = globalNavigator
    }

    @JvmStatic
    public fun injectLoadingManager(instance: ReloadLorroRenCacheDialogFragment, loadingManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: ReloadLorroRenCacheDialogFragment, stringLoader: LocalizedStrings) {
      // The stringLoader argument goes into resourceProvider, a field with a different name.
      instance.resourceProvider = stringLoader
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: ReloadLorroRenCacheDialogFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
