/*
 * Sets the five injectable fields of SwitchesOneRalvaRenDialogFragment from Provider instances.
 * injectMembers calls get() on every provider once per call, so each injection receives whatever
 * the providers return at that moment. It assigns each value through a static helper in the
 * companion. The same helpers can set a single field on their own, without building the injector.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches

import com.calnono.one.presentation.navigation.ScreenProvider
import dagger.MembersInjector
import app.sendmoney.mapping.CountryErrorMapper
import javax.inject.Provider
import sendmoney.switches2.SwitchesOneStepProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class SwitchesOneRalvaRenDialogFragmentMembersInjector(
  private val coreFragmentProvider: Provider<ScreenProvider>,
  private val fragmentProvider: Provider<SwitchesOneStepProvider>,
  private val sendMoneyErrorHandler: Provider<CountryErrorMapper>,
  private val stringLoader: Provider<LocalizedStrings>,
  private val viewModelFactory: Provider<ViewModelFactory>,
) : MembersInjector<SwitchesOneRalvaRenDialogFragment> {
  override fun injectMembers(instance: SwitchesOneRalvaRenDialogFragment) {
    // Fields are assigned in this fixed order, one provider each. A provider whose get() throws
    // leaves the later fields still unset.
    injectCoreFragmentProvider(instance, coreFragmentProvider.get())
    injectFragmentProvider(instance, fragmentProvider.get())
    injectSendMoneyErrorHandler(instance, sendMoneyErrorHandler.get())
    injectStringLoader(instance, stringLoader.get())
    injectViewModelFactory(instance, viewModelFactory.get())
  }

  companion object {
    /**
     * Each helper only assigns the given value to the matching lateinit field of the fragment,
     * replacing any earlier value.
     */
    @JvmStatic
    public fun injectSendMoneyErrorHandler(instance: SwitchesOneRalvaRenDialogFragment,
        sendMoneyErrorHandler: CountryErrorMapper) {
      instance.sendMoneyErrorHandler = sendMoneyErrorHandler
    }

    @JvmStatic
    public fun injectFragmentProvider(instance: SwitchesOneRalvaRenDialogFragment,
        fragmentProvider: SwitchesOneStepProvider) {
      instance.fragmentProvider = fragmentProvider
    }

    @JvmStatic
    public fun injectCoreFragmentProvider(instance: SwitchesOneRalvaRenDialogFragment,
        coreFragmentProvider: ScreenProvider) {
      instance.coreFragmentProvider = coreFragmentProvider
    }

    @JvmStatic
    public fun injectStringLoader(instance: SwitchesOneRalvaRenDialogFragment,
        stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: SwitchesOneRalvaRenDialogFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
