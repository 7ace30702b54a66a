/*
 * Static setters that each write one injected dependency into a field of an existing
 * DeviceSettingsFragment; a field holds its value only after its matching method has run.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings

import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector
import progressbar.holder.CustomProgressBarHolder

class DeviceSettingsFragment_MembersInjector : MembersInjector<DeviceSettingsFragment> {
    companion object {
        @JvmStatic
        fun injectToolbarManager(instance: DeviceSettingsFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

         /**
          * The stepBarManager argument is stored in the field progressBarHolder, so the field and
          * parameter names differ.
          */
         @JvmStatic
        fun injectStepBarManager(
            instance: DeviceSettingsFragment,
            stepBarManager: CustomProgressBarHolder) {
            instance.progressBarHolder = stepBarManager
        }

        /**
         * Here the string source goes into resourceProvider.
         */
        @JvmStatic
        fun injectStringLoader(instance: DeviceSettingsFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectViewModelFactory(instance: DeviceSettingsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
