/*
 * Builds a RichContentElement from a JSON object by reading the title, type and payload keys
 * regardless of letter case, and passes the type text through
 * RichContentUtils.findRichContentType. It is registered with Gson and is also called directly by
 * the carousel, buttons and quick-reply adapters.
 */
package com.zennotor.util.gsonadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennotor.vcc.android.rest.RichContentElement
import richcontent.RichContentUtils
import java.lang.reflect.Type

internal class RichContentElementAdapter : JsonDeserializer<RichContentElement> {
    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): RichContentElement {
        jsonElement?.asJsonObject?.let { jsonObject ->
            val richContentElement = RichContentElement()

            val title = getStringValue(jsonObject, "title")
            val type = RichContentUtils.findRichContentType(getStringValue(jsonObject, "type"))
            val payload = getStringValue(jsonObject, "payload")

            richContentElement.title = title
            richContentElement.type = type
            richContentElement.payload = payload

            return richContentElement
        }

        return RichContentElement()
    }
}
