/*
 * Builds a phone-call action that asks for the CALL_PHONE permission before calling. The number is
 * stored in a saved value holder. The call action reads it back from that holder after permission
 * is granted. The returned action first stores the number and then starts the permission request.
 */
@file:JvmName("CallPhoneKt")

package com.dorrebex.android.toolkit.intents

import android.Manifest
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.adapt
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.deferredProvider
import com.dorrebex.android.base.interfaces.valueSetter
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactory
import com.dorrebex.android.toolkit.lifecycle.savedValueHolder
import com.dorrebex.android.toolkit.permissions.PermissionsApi
import com.dorrebex.android.toolkit.permissions.createPermissionRequestAction
import com.dorrebex.android.toolkit.permissions.onResult

/**
 * The receiver must be able to build external intents, request permissions and create saved
 * values. onResult is invoked from onResultIntent. onPermissionDenied runs on the permission
 * action's denial branch.
 */
fun <T> T.callPhone(onResult: () -> Unit, onPermissionDenied: () -> Unit): ValueAction<String> where T : ExternalIntentActionBuilder, T : PermissionsApi, T : SavedValueHolderFactory =
    savedValueHolder<String>()
        .run {
            val callAction = callExternal { phone: String? ->
                phone?.let { Intents.callPhone(phoneNumber = it) }
            }.onResultIntent {
                onResult()
            }.deferredProvider(this)
            // On grant the call action runs; on denial only onPermissionDenied runs.
            val permissionAction = createPermissionRequestAction().onResult(callAction) { onPermissionDenied() }
            // The number is stored first, then the permission request runs and the call follows once it is granted.
            valueSetter().andThenConsumer(permissionAction.adapt { Manifest.permission.CALL_PHONE })
        }
