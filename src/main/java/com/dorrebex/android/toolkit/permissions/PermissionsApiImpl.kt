/*
 * Builds permission request actions. For each one it reads nextRequestCode and nextStateSaverName
 * from namesHelper and shares the same launcher factory and state registry.
 */
package com.dorrebex.android.toolkit.permissions

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.toolkit.NamesHelper
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.permissions.PermissionResult

internal class PermissionsApiImpl(
        private val permissionManager: ActivityResultLauncherFactory,
        private val namesHelper: NamesHelper,
        private val instanceStateRestorer: StateRegistry,
) : PermissionsApi {

    /**
     * Each call creates a new PermissionsAction, which registers its launcher and its state saver
     * while it is constructed.
     */
    override fun createPermissionsRequestAction(): ParamResultAction<List<String>, PermissionResult> =
            PermissionsAction(permissionManager, namesHelper.nextRequestCode, namesHelper.nextStateSaverName, instanceStateRestorer)
}
