/*
 * Requests a set of runtime permissions one request at a time and passes the outcome to every
 * registered callback. execute starts the system dialog through a launcher registered under
 * requestCode. onActivityResult turns the returned map into matching permission and grant-code
 * arrays, builds a PermissionResult and dispatches it. An in-progress flag blocks overlapping
 * launches, and it is saved under saveCode so the block survives recreation. Callbacks should be
 * added through onResultTyped before a result arrives.
 */
package com.dorrebex.android.toolkit.permissions

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ResultSource
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import eu.pelravex.android.permissions.PermissionResult

internal class PermissionsAction(
        permissionManager: ActivityResultLauncherFactory,
        requestCode: String,
        saveCode: String,
        instanceStateRestorer: StateRegistry,
) : ParamResultAction<List<String>, PermissionResult>, ActivityResultCallback<Map<String, Boolean>>, StateSaver<Boolean> {

    private val callbacks = ParamActionList<PermissionResult>()

    /**
     * Passing this as the callback is what routes the system's permission map into
     * onActivityResult.
     */
    private val launcher = permissionManager.register(requestCode, RequestMultiplePermissions(), this)

    private var isInProgress: Boolean = false

    init {
        instanceStateRestorer.register(saveCode, this)
    }

    override fun execute(param: List<String>) {
        // A call made while a request is pending is dropped, not queued.
        if (isInProgress) return
        isInProgress = true
        launcher.launch(param.toTypedArray())
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The flag is cleared before dispatch, so a callback may start a new request at once.
        isInProgress = false

        val entries = result.entries
        val permissions = entries.map { it.key }.toTypedArray()
        // Both arrays come from the same entries in the same order, so index i of grantResults
        // belongs to permissions[i].
        val grantResults = entries.map { if (it.value) PERMISSION_GRANTED else PERMISSION_DENIED }.toIntArray()

        callbacks.execute(PermissionResult(permissions, grantResults))
    }

    // Only a request that is still running needs to be saved.
    override fun onSaveInstanceState(): Boolean? = if (isInProgress) true else null

    /**
     * onSaveInstanceState only ever yields true or null, so a restored value marks a request as
     * still pending.
     */
    override fun onRestoreInstanceState(savedState: Boolean) {
        isInProgress = savedState
    }

    override fun onResultTyped(result: ValueAction<in PermissionResult>): ParamResultAction<List<String>, PermissionResult> {
        callbacks.add(result)

        return this
    }

    /**
     * Both registration methods add to the same callback list.
     */
    override fun onResult(result: ValueAction<in PermissionResult>): ResultSource<PermissionResult> = onResultTyped(result)
}
