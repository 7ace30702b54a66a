/*
 * Sets the viewModelFactory field of an existing PastTransferCardViewSampleFragment through a
 * static helper, which must run before the fragment's onViewCreated reads it.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.cardview

import dagger.MembersInjector
import app.viewmodel2.ViewModelFactory

class PastTransferCardViewSampleFragmentMembersInjector : MembersInjector<PastTransferCardViewSampleFragment> {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: PastTransferCardViewSampleFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
