package com.dorrebex.android.toolkit.permissions

import com.dorrebex.android.base.interfaces.ParamResultAction
import eu.pelravex.android.permissions.PermissionResult

/**
 * Hands out actions whose results arrive through callbacks added to them.
 */
interface PermissionsApi {

    /**
     * Creates an action that requests the given permissions and reports a [PermissionResult].
     */
    fun createPermissionsRequestAction(): ParamResultAction<List<String>, PermissionResult>
}
