/*
 * Handles push messages that carry a "payload" key. The Base64 payload is decoded to a string. If
 * the PelmeVo state source is enabled, the SDK finalizes tokenization with it; otherwise it is
 * posted on the event bus as PushDelivered.
 */
package blik.contactless.factory

import android.util.Base64
import injection.config.AppScope
import app.sca2.PelmeVoStateSource
import app.sca2.PushMessageListener
import blik.contactless2.BlikContactlessManager
import blik.result.PushResult
import com.squareup.anvil.annotations.ContributesBinding
import eventbus.EventBus

@ContributesBinding(AppScope::class, boundType = PushMessageListener::class)
class BlikPushHandler(
    private val verestroSdk: BlikContactlessManager,
    private val eventBus: EventBus,
    private val stateRepository: PelmeVoStateSource
) : PushMessageListener {

    companion object
    {

    }

    override fun shouldHandleMessage(messageData: Map<String, String>): Boolean {
        return messageData.containsKey("payload")
    }

    override fun onMessageReceived(messageData: Map<String, String>) {
        // Assumes shouldHandleMessage has already accepted the message; a map without the key
        // throws here.
        val payload =
            messageData["payload"] ?: throw IllegalStateException("Empty payload in BLIK-C push handling")

        val decoded = Base64.decode(payload, Base64.DEFAULT).decodeToString()
        if (stateRepository.isEnabled()) {
            handlePayload(decoded)
        } else {
            eventBus.post(PushResult.PushDelivered(decoded))
        }
    }

    override fun handlePayload(payload: String) {
        verestroSdk.finalizeTokenization(payload)
    }
}
