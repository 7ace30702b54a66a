/*
 * Member injector that sets a PersonalAreaBiometricInfoDialogFragment's stringProvider from the
 * LocalizedStrings provider. The static companion setter performs the same assignment without
 * needing an injector instance.
 */
package com.calnono.one.personalarea.ui.feature

import dagger.MembersInjector
import javax.inject.Provider
import app.resources5.LocalizedStrings

class PersonalAreaBiometricInfoDialogInjector(
    private val stringLoaderProvider: Provider<LocalizedStrings>
) : MembersInjector<PersonalAreaBiometricInfoDialogFragment> {

    override fun injectMembers(instance: PersonalAreaBiometricInfoDialogFragment) {
        injectStringLoader(instance, stringLoaderProvider.get())
    }

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: PersonalAreaBiometricInfoDialogFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }
    }
}
