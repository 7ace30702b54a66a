/*
 * Sets the viewModelFactory field of an existing AccountCardViewSampleFragment through a static
 * helper, so injection code can assign that dependency directly.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.cardview

import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class AccountCardViewSampleFragmentMembersInjector : MembersInjector<AccountCardViewSampleFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: AccountCardViewSampleFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
