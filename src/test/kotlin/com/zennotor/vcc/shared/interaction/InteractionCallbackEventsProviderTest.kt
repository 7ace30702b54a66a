/*
 * Initializing the provider over fakes makes it register a handler on the created channel. The
 * test captures that handler and feeds it one message per action name. The serializer fake ignores
 * the bytes and returns the prepared callback, so only the action name steers what is published.
 */
package com.zennotor.vcc.shared.interaction

import app.vallerel.events.MivoZaEvent
import com.calnono.flame.testing.fake
import com.google.gson.Gson
import com.zennotor.vcc.android.rest.CallbackDTO
import com.zennotor.vcc.android.rest.DocumentSecurityVerificationResultLog
import com.zennotor.util.nio.ChannelHandler
import com.zennotor.vcc.shared.communication.IChannel
import com.zennotor.vcc.shared.communication.IChannelFactory
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import org.junit.Assert.assertEquals
import serialization2.SerializationStream
import java.nio.ByteBuffer
import org.junit.Test

/** The online-vallerel callbacks the server sends by their action names reach the interaction's event stream. */
class InteractionCallbackEventsProviderTest {

    @Test
    fun olpCameraTermsAndDocumentCallbacksArePublished() {
        val published = mutableListOf<Any?>()
        val document = DocumentSecurityVerificationResultLog()
        var callback: CallbackDTO? = null
        var handler: ChannelHandler? = null
        val channel = fake<IChannel> { name, args -> if (name == "initializeCallbackDataReadyHandler") handler = args[0] as ChannelHandler; null }
        // The serializer returns the current callback when asked for a CallbackDTO and the
        // document object for any other type.
        InteractionCallbackEventsProvider(
            fake<DataContractSerializer> { _, args -> if (args[1] == CallbackDTO::class.java) callback else document },
            fake<IChannelFactory> { name, _ -> if (name == "createChannel") channel else null },
            fake<IInteractionEventAggregator> { name, args -> if (name == "publish") published += args[0]; null },
            fake(), fake(), fake(), Gson()).initializeCallback()
        listOf("OlpSwitchCameras", "TermDataSend", "MivoZaDocumentSecurityResult").forEach {
            callback = CallbackDTO().apply { id = "1"; actionName = it; serializedArgument = "{}" }
            // The bytes only carry the call; the deserialized callback comes from the variable set
            // just above.
            handler!!.handle(SerializationStream.wrap(ByteBuffer.wrap("{}".toByteArray())))
        }
        // Events arrive in action order, and the document event wraps the same object the
        // serializer returned.
        assertEquals(listOf(MivoZaEvent.Restarted, MivoZaEvent.Paused, MivoZaEvent.DocumentVerifiedEvent(document)), published)
    }
}
