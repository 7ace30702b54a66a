/*
 * Turns one carousel card JSON object into a CarouselElement. It reads title, subTitle and
 * imageUrl through getStringValue, which matches keys regardless of letter case, and builds each
 * button with its own RichContentElementAdapter. A null element yields a default CarouselElement
 * instead of null.
 */
package com.zennotor.util.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.zennotor.vcc.android.rest.CarouselElement
import com.zennotor.vcc.android.rest.RichContentElement
import java.lang.reflect.Type

internal class CarouselElementAdapter : JsonDeserializer<CarouselElement> {

    private val richContentElementAdapter = RichContentElementAdapter()

    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): CarouselElement {
        jsonElement?.asJsonObject?.let { jsonObject ->
            val richContentElement = CarouselElement()

            val title = getStringValue(jsonObject, "title")
            val subTitle = getStringValue(jsonObject, "subTitle")
            val imageUrl = getStringValue(jsonObject, "imageUrl")

            // JSON null entries in the buttons array are dropped before mapping, so an array of
            // two buttons and one null gives two buttons. The outer typeOfT and context are passed
            // on unchanged, and the element adapter reads neither.
            val buttons: List<RichContentElement> = jsonObject.getAsJsonArray("buttons")
                    .filter { it !is JsonNull }
                    .map { richContentElementAdapter.deserialize(it, typeOfT, context) }


            richContentElement.title = title
            richContentElement.subTitle = subTitle
            richContentElement.imageUrl = imageUrl
            richContentElement.buttons = buttons.toTypedArray()

            return richContentElement
        }

        return CarouselElement()
    }
}
