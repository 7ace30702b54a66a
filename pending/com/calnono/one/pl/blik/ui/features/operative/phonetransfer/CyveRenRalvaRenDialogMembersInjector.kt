/*
 * Sets the dialog's four @Inject fields from providers. injectMembers calls get() on each provider
 * at injection time, in field order. If one provider throws, the fields after it stay unset and
 * the dialog fails when it reads them. Each static helper assigns a single field and can also be
 * called on its own.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import dagger.MembersInjector
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class CyveRenRalvaRenDialogMembersInjector(
  private val viewModelFactory: Provider<ViewModelFactory>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val loadingFragmentManager: Provider<LoadingFragmentManager>,
  private val blikPermissionsManager: Provider<BlikPermissionsManager>,
) : MembersInjector<CyveRenRalvaRenDialog> {
  override fun injectMembers(instance: CyveRenRalvaRenDialog) {
    injectViewModelFactory(instance, viewModelFactory.get())
    injectStringLoader(instance, stringLoader.get())
    injectLoadingFragmentManager(instance, loadingFragmentManager.get())
    injectBlikPermissionsManager(instance, blikPermissionsManager.get())
  }

  /**
   * Each helper writes straight into a lateinit property, so it must run before the dialog reads
   * that property.
   */
  companion object {
    @JvmStatic
    fun injectViewModelFactory(instance: CyveRenRalvaRenDialog,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun injectStringLoader(instance: CyveRenRalvaRenDialog,
        stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    fun injectLoadingFragmentManager(instance: CyveRenRalvaRenDialog,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    fun injectBlikPermissionsManager(instance: CyveRenRalvaRenDialog,
        blikPermissionsManager: BlikPermissionsManager) {
      instance.blikPermissionsManager = blikPermissionsManager
    }
  }
}
