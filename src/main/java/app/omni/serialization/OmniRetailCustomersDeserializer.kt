/*
 * Gson deserializer for the retail-customer detail response. Object input is parsed once with a
 * fresh default Gson, then each top-level key present in the JSON is copied into a new empty
 * response when its parsed value exists. Any non-object input yields null.
 */
package app.omni.serialization

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO
import java.lang.reflect.Type

class OmniRetailCustomersDeserializer : JsonDeserializer<OmniRetailCustomersDetailResponseDTO> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): OmniRetailCustomersDetailResponseDTO? {
        return when {
            json.isJsonObject -> {
                val response = OmniRetailCustomersDetailResponseDTO()
                // A new Gson is used instead of context, so adapters registered on the calling
                // Gson are not applied to this parse.
                val responseObject = Gson().fromJson(json, OmniRetailCustomersDetailResponseDTO::class.java)

                // Copy only the sections that were actually parsed
                json
                    .asJsonObject
                    .keySet()
                    .forEach {
                        val section = responseObject[it]
                        // Keys whose lookup returns null are not written into response.
                        if (section != null) response[it] = section
                    }

                response
            }
            else -> null
        }
    }
}
