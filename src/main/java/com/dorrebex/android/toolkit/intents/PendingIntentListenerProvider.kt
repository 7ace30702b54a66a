/*
 * Gives access to a PendingIntentListener, whose callback runs just before intents are sent.
 */
package com.dorrebex.android.toolkit.intents

interface PendingIntentListenerProvider {
    val pendingIntentListener: PendingIntentListener
}
