/*
 * Fills the dialog fragment's store, resourceProvider, tracker and viewModelFactory fields from
 * the dependencies passed in, with one companion function per field. The class declares no
 * instance members, and @JvmStatic lets Java callers reach each setter as a static method. The
 * setters only assign and read nothing else, so none relies on another and they can run in any
 * order.
 */
package com.calnono.one.components.view.moreoptions

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import injection2.Marker2 as MembersInjector

class OneShortcutsMoreOptionsDialogFragment_MembersInjector :
    MembersInjector<OneShortcutsMoreOptionsDialogFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedData(
            instance: OneShortcutsMoreOptionsDialogFragment,
            sharedDataInterface: Store
        ) {
            // A plain assignment, so a second call replaces the earlier Store.
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: OneShortcutsMoreOptionsDialogFragment,
            stringLoader: LocalizedStrings
        ) {
            // Any value is stored exactly as given; nothing here validates it.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: OneShortcutsMoreOptionsDialogFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: OneShortcutsMoreOptionsDialogFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
