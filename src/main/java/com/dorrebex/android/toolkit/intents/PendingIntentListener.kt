package com.dorrebex.android.toolkit.intents

/**
 * Implemented by whatever must react right before activities are launched.
 */
interface PendingIntentListener {
    /**
     * Wywołane tuż przed wysłaniem intentu.
     */
    fun beforeActivitesSent()
}
