/*
 * Sets each injectable field of RemovePayeeStartDialogFragment through one static method per
 * field, each taking the fragment and the value to assign.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove

import injection2.Marker2 as b_2
import com.calnono.one.presentation.event.CoreEventBus
import app.resources5.LocalizedStrings
import tracking2.ScreenTrackers
import app.viewmodel2.ViewModelFactory

class RemovePayeeStartDialogFragment_MembersInjector : b_2<RemovePayeeStartDialogFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RemovePayeeStartDialogFragment,
            viewModelFactory: ViewModelFactory
        ): Unit {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(
            instance: RemovePayeeStartDialogFragment,
            stringLoader: LocalizedStrings
        ): Unit {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectFragmentProvider(
            instance: RemovePayeeStartDialogFragment,
            fragmentProvider: ScreenTrackers
        ): Unit {
            instance.fragmentProvider = fragmentProvider
        }

        @JvmStatic
        fun injectCoreEventBus(instance: RemovePayeeStartDialogFragment, coreEventBus: CoreEventBus): Unit {
            instance.coreEventBus = coreEventBus
        }
    }
}
