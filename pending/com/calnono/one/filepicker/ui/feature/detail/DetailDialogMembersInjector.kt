/*
 * Sets four dependencies on a DetailDialog through static setters, one per property; each writes a
 * single field and none reads another, so they can run in any order.
 */
package com.calnono.one.filepicker.ui.feature.detail

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.InstanceInjector
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class DetailDialogMembersInjector : InstanceInjector<DetailDialog> {

    companion object {
        /**
         * JvmStatic exposes each setter as a static method that Java can call without the
         * companion instance.
         */
        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: DetailDialog,
            globalNavigator: NavigationCommands
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: DetailDialog,
            stringLoader: LocalizedStrings
        ) {
            // The LocalizedStrings argument lands in the dialog's strings property, so the field
            // name differs from the parameter name.
            instance.strings = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(
            instance: DetailDialog,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: DetailDialog,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
