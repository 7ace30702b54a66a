/*
 * Sends each broadcast both system-wide through the Context and in-process through
 * LocalBroadcastManager, and unregisters receivers from both channels. Every public send method
 * builds an optional Bundle and funnels into the private sendBroadcast, which uses the id as the
 * Intent action and applies the configured permission to the system-wide send only.
 */
package com.zennotor.vcc.android.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import timber.log.Timber

class AndroidBroadcastManager(
    private val context: Context,
    private val clientConfigurationProvider: IClientApplicationConfigurationProvider
) : BroadcastManager {

    private val tag = AndroidBroadcastManager::class.java.simpleName
    /**
     * One in-process broadcaster for this Context; local receivers registered elsewhere through
     * the same instance hear the same intents.
     */
    private val broadcastTracker: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    private fun sendBroadcast(broadcastId: String, bundle: Bundle?) {
        val intent = Intent().apply {
            action = broadcastId
            bundle?.let {
                putExtras(it)
            }
        }
        // The permission is read again on each send, so a changed configuration applies to the
        // next broadcast.
        val permission = clientConfigurationProvider.broadcastPermission
        Timber.d("$tag sendBroadcast, broadcastId: $broadcastId, bundle:$bundle, requiredPermission: $permission")
        context.sendBroadcast(intent, permission)
        broadcastTracker.sendBroadcast(intent)
    }

    override fun sendBroadcastWithExtra(broadcastId: String, extrasKey: String, extrasValue: Int) {
        val bundle = Bundle().apply {
            putInt(extrasKey, extrasValue)
        }
        sendBroadcast(broadcastId, bundle)
    }

    override fun sendBroadcast(broadcastId: String) {
        sendBroadcast(broadcastId, bundle = null)
    }

    /**
     * The builder lambda runs against a fresh empty Bundle, so extras never carry over from an
     * earlier call.
     */
    override fun sendBroadcastWithBundle(broadcastId: String, bundleBuilder: Bundle.() -> Unit) {
        val bundle = Bundle().apply {
            bundleBuilder()
        }
        sendBroadcast(broadcastId, bundle)
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver it never
     * registered, which stops this loop and skips that receiver's local unregister and every later
     * entry.
     */
    override fun unregisterReceivers(receiversList: List<BroadcastReceiver>) {
        for (receiver in receiversList) {
            unregisterReceiver(receiver)
        }
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        context.unregisterReceiver(receiver)
        broadcastTracker.unregisterReceiver(receiver)
    }
}
