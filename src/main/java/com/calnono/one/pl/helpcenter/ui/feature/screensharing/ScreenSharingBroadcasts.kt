/*
 * Sends three explicit broadcasts (maximized, minimized and stopped), each aimed by class name at
 * the client screen-sharing receiver and given the same category. The three methods build their
 * intents the same way and differ only in the action. Each action string joins a fixed package
 * prefix and a suffix.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.content.Context
import android.content.Intent

/**
 * Class that groups broadcasts for screen sharing between client and agent.
 */
class ScreenSharingBroadcasts {
    fun sendMaximizedBroadcast(context: Context) {
        // setClassName(context, …) takes the package from the given context, so the receiver class
        // is looked up inside the calling app.
        val intent = Intent(VCC_SSS_APP_MAXIMIZED_ACTION)
            .setClassName(
                context,
                VCC_CLIENT_SCREEN_SHARING_BROADCAST_RECEIVER_CLASS_NAME
            )
            .addCategory(VCC_CLIENT_SCREEN_SHARING_BROADCAST_PERMISSION)
        context.sendBroadcast(intent)
    }

    fun sendMinimizedBroadcast(context: Context) {
        val intent = Intent(VCC_SSS_APP_MINIMIZED_ACTION)
            .setClassName(
                context,
                VCC_CLIENT_SCREEN_SHARING_BROADCAST_RECEIVER_CLASS_NAME
            )
            .addCategory(VCC_CLIENT_SCREEN_SHARING_BROADCAST_PERMISSION)
        context.sendBroadcast(intent)
    }

    fun sendStoppedBroadcast(context: Context) {
        val intent = Intent(VCC_SSS_APP_STOPPED_ACTION)
            .setClassName(context, VCC_CLIENT_SCREEN_SHARING_BROADCAST_RECEIVER_CLASS_NAME)
            .addCategory(VCC_CLIENT_SCREEN_SHARING_BROADCAST_PERMISSION)
        context.sendBroadcast(intent)
    }

    companion object {
        /**
         * Shared prefix for the three action strings below.
         */
        private const val VCC_SSS_APP_PACKAGE = "com.ailleron.pelvitor.android.sss.app"
        private const val SSS_ACTION_MAXIMIZED_SUFFIX = "maximized"
        private const val SSS_ACTION_MINIMIZED_SUFFIX = "minimized"
        private const val SSS_ACTION_STOPPED_SUFFIX = "stopped"

        /**
         * Fully qualified receiver class that every broadcast here targets.
         */
        private const val VCC_CLIENT_SCREEN_SHARING_BROADCAST_RECEIVER_CLASS_NAME =
            "com.zennotor.vcc.android.receivers.ClientScreenSharingBroadcastReceiver"
        private const val VCC_CLIENT_SCREEN_SHARING_BROADCAST_PERMISSION =
            "com.calnono.one.pl.helpcenter.ui.vcc.broadcast.CLIENT_SCREEN_SHARING_BROADCAST_PERMISSION"

        /**
         * Action strings are the prefix, a dot and a suffix, such as
         * "com.ailleron.pelvitor.android.sss.app.maximized".
         */
        internal const val VCC_SSS_APP_MAXIMIZED_ACTION = "$VCC_SSS_APP_PACKAGE.$SSS_ACTION_MAXIMIZED_SUFFIX"
        /**
         * Internal, so other code in this module can match received actions against these values.
         */
        internal const val VCC_SSS_APP_MINIMIZED_ACTION = "$VCC_SSS_APP_PACKAGE.$SSS_ACTION_MINIMIZED_SUFFIX"
        internal const val VCC_SSS_APP_STOPPED_ACTION = "$VCC_SSS_APP_PACKAGE.$SSS_ACTION_STOPPED_SUFFIX"
    }
}
