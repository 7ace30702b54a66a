/*
 * Lets code outside the fragment set its view model factory: the static method stores the given
 * ViewModelFactory in the fragment's viewModelFactory property.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import app.viewmodel2.ViewModelFactory
import injection2.Marker2 as b_2

@Suppress("PMD.OneDeclarationPerFile")
class `ComposeMvvmSampleBaseFragmentMembersInjector` : b_2<`ComposeMvvmSampleBaseFragment`> {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(fragment: `ComposeMvvmSampleBaseFragment`, viewModelFactory: `ViewModelFactory`) {
            fragment.`viewModelFactory` = viewModelFactory
        }
    }
}
