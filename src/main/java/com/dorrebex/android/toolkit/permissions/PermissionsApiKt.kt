/*
 * Provides two-way granted or denied handlers for permission actions, taking VoidAction,
 * ValueAction or Kotlin lambdas. The first two forms adapt into the lambda form, which is the one
 * that registers the callback. A single-permission action is also built by wrapping the list-based
 * one.
 */
@file:JvmName("PermissionsApiKt")

package com.dorrebex.android.toolkit.permissions

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.adapt
import com.dorrebex.android.base.interfaces.executeWithNull
import com.dorrebex.android.base.interfaces.run
import eu.pelravex.android.permissions.PermissionResult

fun <P> ParamResultAction<P, PermissionResult>.onResult(
        ifGranted: VoidAction,
        ifDenied: VoidAction,
): ParamResultAction<P, PermissionResult> = onResult(
        { ifGranted.run() },
        { ifDenied.run() }
)

fun <P> ParamResultAction<P, PermissionResult>.onResult(
        ifGranted: ValueAction<Any?>,
        ifDenied: ValueAction<Any?>,
): ParamResultAction<P, PermissionResult> = onResult(
        { ifGranted.executeWithNull() },
        { ifDenied.executeWithNull() }
)

/**
 * One denied permission is enough to send the result to ifDenied, however many others were
 * granted.
 */
fun <P> ParamResultAction<P, PermissionResult>.onResult(
        ifGranted: () -> Unit,
        ifDenied: () -> Unit,
): ParamResultAction<P, PermissionResult> = onResultTyped { result ->
    if (result.allGranted()) ifGranted() else ifDenied()
}

/**
 * adapt wraps the single permission string in a one-item list before the list-based request runs.
 */
fun PermissionsApi.createPermissionRequestAction(): ParamResultAction<String, PermissionResult> =
        createPermissionsRequestAction().adapt { listOf(it) }
