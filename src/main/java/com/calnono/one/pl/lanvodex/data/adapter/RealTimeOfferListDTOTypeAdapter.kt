/*
 * Gson deserializer that turns a JSON array into an ArrayList of RealTimeOfferDTO.
 */
package com.calnono.one.pl.lanvodex.data.adapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.calnono.one.lanvodex.data.feature.offers.dto.RealTimeOfferDTO
import java.lang.reflect.Type
import java.util.ArrayList

class RealTimeOfferListDTOTypeAdapter : JsonDeserializer<ArrayList<RealTimeOfferDTO>> {
    // Anything other than a JSON array yields an empty list.
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ArrayList<RealTimeOfferDTO> {
        // A fresh default Gson parses the array, so adapters registered on the calling Gson do not
        // apply to its elements. The anonymous TypeToken keeps the element type that a plain class
        // literal would erase.
        return if (!json.isJsonArray) ArrayList() else Gson().fromJson(
            json,
            object :
                TypeToken<ArrayList<RealTimeOfferDTO>>() {}.type
        ) as ArrayList<RealTimeOfferDTO>
    }
}
