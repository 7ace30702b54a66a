/*
 * Static helpers that each assign one of the fragment's two lateinit dependencies and do nothing
 * else. Both must run before the fragment's view model is first read, since that read uses the
 * factory.
 */
package com.calnono.one.helloworld.ui.feature.sample.bottomsheet

import injection2.Marker2 as MembersInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BottomSheetExampleFragmentInjector : MembersInjector<BottomSheetExampleFragment> {

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: BottomSheetExampleFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: BottomSheetExampleFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
