/*
 * Member injection for the bottom sheet. Each static method sets one dependency on a sheet that
 * already exists, and the two are independent of each other, so the order in which they are called
 * does not matter.
 */
package com.calnono.one.pl.ui.view.input.phonenumber

import com.zennotor.util.di.Injector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PhoneNumberPrefixesBottomSheetInjector : Injector<PhoneNumberPrefixesBottomSheet> {

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: PhoneNumberPrefixesBottomSheet, stringLoader: LocalizedStrings) {
            instance.resourceManager = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: PhoneNumberPrefixesBottomSheet, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
