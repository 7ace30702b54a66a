/*
 * Adds GsonBuilder extensions that register hand-written deserializers for TurnUrl and
 * GetOutOfWorkingHoursStateResponse, and each returns the same builder for chaining. The
 * working-hours deserializer reads PascalCase keys one at a time and treats missing availability
 * flags as false. It works out each channel's unavailable reason, falling back to the holiday
 * flag, and converts string-keyed maps into maps keyed by InteractionType. Both deserializers
 * return a default-constructed object for a null element.
 */
package com.zennotor.util.gsonadapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zennotor.vcc.android.rest.GetOutOfWorkingHoursStateResponse
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.TurnUrl
import com.zennotor.vcc.android.rest.UnavailableReason
import java.lang.reflect.Type
import java.util.HashMap

/**
 * Extension form of createTurnUrlAdapter that returns the receiver builder, so further
 * registrations can be chained.
 */
fun GsonBuilder.registerTurnUrlAdapter(): GsonBuilder {
    return createTurnUrlAdapter(this)
}

private fun createTurnUrlAdapter(builder: GsonBuilder): GsonBuilder {
    return builder.registerTypeAdapter(TurnUrl::class.java, object : JsonDeserializer<TurnUrl> {
        override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): TurnUrl {
            val contentObject: JsonElement? = json
            val jsonObject = contentObject?.asJsonObject

            // Inside this block the url and ip keys are matched by exact name, unlike the
            // case-insensitive getStringValue used by the rich-content adapters.
            jsonObject?.let { jsonObject ->
                val url = jsonObject.get("url").asString
                val ip = jsonObject.get("ip").asString

                val turnUrl = TurnUrl()
                turnUrl.url = url;
                turnUrl.ip = ip;

                return turnUrl;
            }

            return TurnUrl()
        }
    })
}

fun GsonBuilder.registerOutOfWorkingHoursStateResponseAdapter(): GsonBuilder {
    return registerTypeAdapter(GetOutOfWorkingHoursStateResponse::class.java, object : JsonDeserializer<GetOutOfWorkingHoursStateResponse> {

        // Resolves one channel's reason. When the named key is present, Gson parses its string
        // value into the UnavailableReason enum using its usual enum-name mapping. When the key is
        // absent, the result depends only on IsHoliday.
        private fun getUnavailableReason(jsonObject: JsonObject, unavailableReason: String): UnavailableReason {
            val gson = Gson()

            val typeReason = object : TypeToken<UnavailableReason>() {}.type

            val reason: UnavailableReason

            if (jsonObject.get(unavailableReason) != null)
                reason = gson.fromJson(jsonObject.get(unavailableReason).asString, typeReason)
            else {
                // Without an explicit reason, only the holiday flag decides
                val isHoliday = jsonObject.get("IsHoliday")

                reason = if (isHoliday != null && isHoliday.asBoolean) UnavailableReason.Holiday else UnavailableReason.None
            }

            return reason
        }

        override fun deserialize(json: JsonElement?, type: Type, context: JsonDeserializationContext): GetOutOfWorkingHoursStateResponse {
            val gson = Gson()
            if (json != null)
                gson.toJson(json)

            val jsonObject = json?.asJsonObject
            if (jsonObject != null) {
                val response = GetOutOfWorkingHoursStateResponse()

                val gson = Gson()

                // A JSON null message is stored as null rather than as a string.
                var channelUnavailableMessage = jsonObject.get("ChannelUnavailableMessage")
                response.channelUnavailableMessage = if (!channelUnavailableMessage.isJsonNull) channelUnavailableMessage.asString else null

                response.chatUnavailableReason = getUnavailableReason(jsonObject, "ChatUnavailableReason")
                response.audioUnavailableReason = getUnavailableReason(jsonObject, "AudioUnavailableReason")
                response.videoUnavailableReason = getUnavailableReason(jsonObject, "VideoUnavailableReason")

                // A missing availability or holiday key reads as false through the safe call and
                // elvis fallback.
                response.isChatChannelAvailable = jsonObject.get("IsChatChannelAvailable")?.asBoolean ?: false
                response.isAudioChannelAvailable = jsonObject.get("IsAudioChannelAvailable")?.asBoolean ?:false
                response.isVideoChannelAvailable = jsonObject.get("IsVideoChannelAvailable")?.asBoolean ?:false
                response.isHoliday = jsonObject.get("IsHoliday")?.asBoolean ?: false

                val chatRemainingWorkingTimeInSeconds = jsonObject.get("ChatRemainingWorkingTimeInSeconds")
                // A JSON null remaining time becomes null, which the response keeps distinct from
                // zero.
                response.chatRemainingWorkingTimeInSeconds = if (!chatRemainingWorkingTimeInSeconds.isJsonNull) chatRemainingWorkingTimeInSeconds.asInt else null

                // Both map fields use this token and are first parsed as plain String-to-String
                // maps, and only then are their keys converted.
                val type1 = object : TypeToken<HashMap<String, String>>() {}.type
                val channelWorkingHoursMessages = jsonObject.get("ChannelWorkingHoursMessages")

                val channelWorkingHours = jsonObject.get("ChannelWorkingHours")
                val channelWorkingHoursMap: HashMap<String, String>? = if (channelWorkingHours != null)
                    gson.fromJson<HashMap<String, String>?>(channelWorkingHours, type1)
                else null

                // Each key K becomes InteractionType.valueOf(K) and its value is kept unchanged.
                // The key must therefore be the exact name of an enum constant, because valueOf
                // throws on any other text. An absent field leaves the result null.
                response.channelWorkingHours = channelWorkingHoursMap?.entries?.associateTo(HashMap()) { (k, v) -> InteractionType.valueOf(k) to v }

                val channelWorkingHoursMessagesMap: HashMap<String, String>? = if (channelWorkingHoursMessages != null)
                    gson.fromJson<HashMap<String, String>?>(channelWorkingHoursMessages, type1)
                else null

                // Applies the same key conversion as channelWorkingHours, this time to the
                // messages map.
                response.channelWorkingHoursMessages = channelWorkingHoursMessagesMap?.entries?.associateTo(HashMap()) { (k, v) -> InteractionType.valueOf(k) to v }

                return response
            }

            // Null input yields an empty default response instead of null.
            return GetOutOfWorkingHoursStateResponse()
        }
    })
}
