/*
 * Writes injected dependencies into a FilePickerFragment: each companion method assigns one
 * argument to one property of the given instance and does nothing else, so the calls may come in
 * any order and a repeated call replaces the earlier value.
 */
package com.calnono.one.filepicker.ui.feature.landing

import com.dorrebex.android.actions.SharedDataInterface
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.navigation.GlobalNavigator
import dagger.MembersInjector
import permission.PermissionChecker

public class FilePickerFragmentMembersInjector : MembersInjector<FilePickerFragment> {
    public companion object {
        @JvmStatic
        public fun injectGlobalNavigator(instance: FilePickerFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        public fun injectPermissionManager(instance: FilePickerFragment, permissionManager: PermissionChecker) {
            instance.permissionManager = permissionManager
        }

        @JvmStatic
        public fun injectSharedData(instance: FilePickerFragment, sharedDataInterface: SharedDataInterface) {
            instance.sharedData = sharedDataInterface
        }

        @JvmStatic
        public fun injectViewModelFactory(instance: FilePickerFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
