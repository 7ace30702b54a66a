/*
 * Dagger member injection for the edit container fragment: each static method writes one supplied
 * dependency into the matching property of a fragment that already exists. Nothing here checks for
 * nulls or repeats, so a second call simply replaces the earlier value.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import dagger.MembersInjector
import pl.belrovan.navigation.LimitsNavigator

public class PolandQuadaZoEditContainerFragment_MembersInjector : MembersInjector<PolandQuadaZoEditContainerFragment> {
  public companion object {
    @JvmStatic
    public fun injectInternalNavigator(instance: PolandQuadaZoEditContainerFragment,
        internalNavigator: LimitsNavigator): Unit {
      // The fragment must expose this property as writable, since injection happens after the
      // fragment is constructed.
      instance.internalNavigator = internalNavigator
    }

    @JvmStatic
    public fun injectTopBarManager(instance: PolandQuadaZoEditContainerFragment,
        oneTopBarManager: OneTopBarManager): Unit {
      instance.topBarManager = oneTopBarManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: PolandQuadaZoEditContainerFragment,
        stringLoader: LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    /**
     * Sets the factory the fragment presumably uses to obtain its view models.
     */
    @JvmStatic
    public fun injectViewModelFactory(instance: PolandQuadaZoEditContainerFragment,
        viewModelFactory: ViewModelFactory): Unit {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
