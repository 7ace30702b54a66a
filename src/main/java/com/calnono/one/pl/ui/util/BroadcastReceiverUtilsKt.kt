/*
 * Registers a broadcast receiver with an export flag that only newer Android versions accept.
 */
package com.calnono.one.pl.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/**
 * On API 33 and up the flag picks RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED; older versions use
 * the plain overload and ignore it.
 */
fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    intentFilter: IntentFilter,
    exported: Boolean,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(
            receiver,
            intentFilter,
            if (exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
        )
    } else {
        registerReceiver(receiver, intentFilter)
    }
}
