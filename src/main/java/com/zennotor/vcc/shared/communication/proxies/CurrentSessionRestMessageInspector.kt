/*
 * Stamps every outgoing RestRequest with session, interaction and party ids read from the shared
 * session and interaction objects, plus an execution id. Until key setup marks the encryption info
 * ready, the execution id is a prefixed Base64 of a random UUID. After that, it is a GMT timestamp
 * followed by a counter, encrypted and hashed with those keys. The inspector also reports whether
 * the interaction or party id is missing, and the proxy uses that answer to refuse some methods.
 */
package com.zennotor.vcc.shared.communication.proxies

import injection.config.AppScope
import android.util.Base64

import com.koushikdutta.ion.builder.Builders
import com.zennotor.util.RandomUtils
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo
import com.zennotor.vcc.android.rest.RequestIdentifiers
import com.zennotor.vcc.android.rest.RestRequest
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.security.EncryptionHandler

import serialization2.SerializationStream

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID

import timber.log.Timber

@AppScope
class CurrentSessionRestMessageInspector(
    private val sessionObject: ISessionObject,
    private val interactionObject: IInteractionObject
) : IRestMessageInspector {

    /**
     * Formats the execution id timestamp in GMT, whatever the device's time zone.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    private val random = Random(System.currentTimeMillis())
    /**
     * Counter appended to each encrypted execution id. It starts at a random value and grows by
     * one per id, so two ids made within the same second still differ.
     */
    private var number: Long = RandomUtils.nextLong(random, 4611686018427387903L)

    /**
     * Returns true when either id is null or empty.
     */
    override fun checkInteractionObjectValuesIsNull(): Boolean {
        return interactionObject.interactionId.isNullOrEmpty()
                || interactionObject.partyId.isNullOrEmpty()
    }

    /**
     * Replaces the request's identifiers with a new object on every call. GetFileChunk always
     * carries the interaction id but no party id. Other methods carry both ids only while the
     * interaction is initialized and not yet finished. The log line shows the identifiers the
     * request held before the replacement.
     */
    override fun inspectRequest(request: RestRequest, method: String) {
        val requestIdentifiers = RequestIdentifiers()

        requestIdentifiers.sessionId = sessionObject.sessionId
        requestIdentifiers.executionId = generateExecutionId(method)

        if (method == "GetFileChunk") {
            requestIdentifiers.interactionId = interactionObject.interactionId
        } else if (!interactionObject.isInteractionNonInitialized && !interactionObject.isInteractionFinished) {
            requestIdentifiers.interactionId = interactionObject.interactionId
            requestIdentifiers.partyId = interactionObject.partyId
        }

        Timber.d("inspectRequest method:$method, requestIdentifiers:${request.requestIdentifiers}, RestRequest:$request, ")
        request.setRequestIdentifiers(requestIdentifiers)
    }

    override fun addIonHeaders(ionLoader: Builders.Any.B) {}

    private fun generateExecutionId(method: String): String {
        return if (interactionObject.encryptionInitializationInfoReady)
            createExecutionId(interactionObject.encryptionInitializationInfo, method)
        else
            getRandomExecutionIdBeforeEncryptionInfoReady()
    }

    private fun getRandomExecutionIdBeforeEncryptionInfoReady(): String {
        return ID_PREFIX + Base64.encodeToString(
            UUID.randomUUID().toString().toByteArray(),
            Base64.NO_WRAP
        )
    }

    /**
     * For example, the counter moves from 41 to 42 and the text becomes the GMT timestamp with 42
     * appended. That UTF-8 text is encrypted and hashed with a fresh handler, Base64 encoded
     * without line wraps, and prefixed with AND:.
     */
    private fun createExecutionId(info: EncryptionIntializationInfo, method: String?): String {
        number++
        val date = sdf.format(Date(System.currentTimeMillis()))
        val currentTime = date + number.toString()
        val input = currentTime.toByteArray(Charsets.UTF_8)

        val encryptionHandler = EncryptionHandler(info, false)

        val inputStream = SerializationStream.createGrowable("Input")
        inputStream.writeBytes(input, 0, input.size)

        val outputStream = SerializationStream.createGrowable("Output")
        encryptionHandler.encryptAndHash(inputStream, outputStream)

        val resultKey = ID_PREFIX + Base64.encodeToString(outputStream.readBytes(), Base64.NO_WRAP)

        val text =
            "cryptoExIdFun number:[$number], key:[$currentTime], result:[$resultKey], method:[$method]"
        TraceLog.trace(text)

        return resultKey
    }

    companion object {
        private const val ID_PREFIX = "AND:"
    }
}
