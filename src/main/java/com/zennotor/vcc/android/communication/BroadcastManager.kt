/*
 * Declares broadcasts by action id, with no extras, one int extra, or a bundle built in place,
 * plus bulk receiver unregistering.
 */
package com.zennotor.vcc.android.communication

import android.content.BroadcastReceiver
import android.os.Bundle

interface BroadcastManager {

    fun unregisterReceivers(receiversList: List<BroadcastReceiver>)

    fun sendBroadcastWithBundle(broadcastId: String, bundleBuilder: Bundle.() -> Unit)

    fun sendBroadcast(broadcastId: String)

    fun sendBroadcastWithExtra(broadcastId: String, extrasKey: String, extrasValue: Int)
}
