/*
 * Assigns the edit-contact fragment's dependencies from outside the fragment. Each static method
 * takes the fragment and one object and writes it into one of the fragment's mutable fields, with
 * no checks and no required call order between them.
 */
package com.calnono.one.daltedor.ui.feature.editcontact

import alerts.tracking.AlertTracker
import app.store.Store
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager

class DalteDorEditContactFragmentMembersInjector :
    injection2.Marker2<DalteDorEditContactFragment> {

    companion object {
        @JvmStatic
        fun injectDalteDorTracker(
            instance: DalteDorEditContactFragment,
            dalteDorTracker: AlertTracker
        ) {
            instance.tracker = dalteDorTracker
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: DalteDorEditContactFragment, sharedDataInterface: Store) {
            // The Store argument is written into the field named navigator, whatever the parameter
            // is called.
            instance.navigator = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: DalteDorEditContactFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings value goes into stringProvider, and below the OneTopBarManager
            // goes into topBarManager.
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: DalteDorEditContactFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DalteDorEditContactFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
