/*
 * Provides deserializers for the rich-content message types (buttons, carousel, image and quick
 * reply), all registered in one call through registerRichContentAdapters. Each reads its text
 * fields with getStringValue and resolves the type string through
 * RichContentUtils.findRichContentType. Nested arrays are built by calling the element or
 * carousel-element adapters directly rather than through the Gson context, and JSON null entries
 * are dropped first. Every deserializer here returns a default-constructed object for a null
 * element instead of null.
 */
package com.zennotor.util.gsonadapters

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.zennotor.vcc.android.rest.ButtonsRichContent
import com.zennotor.vcc.android.rest.CarouselElement
import com.zennotor.vcc.android.rest.CarouselRichContent
import com.zennotor.vcc.android.rest.ImageRichContent
import com.zennotor.vcc.android.rest.QuickReplyRichContent
import com.zennotor.vcc.android.rest.RichContentElement
import richcontent.RichContentUtils
import java.lang.reflect.Type

/**
 * Public wrapper over the private lookup. CarouselElementAdapter and RichContentElementAdapter
 * call it as well as the adapters in this file.
 */
fun getStringValue(jsonObject: JsonObject, key: String) = findValueIgnoreCase(jsonObject, key)

// Case-insensitive key lookup; empty string when the key is absent
private fun findValueIgnoreCase(jsonObject: JsonObject, key: String): String {
    // Keys are scanned in the object's insertion order, and the first case-insensitive match wins.
    // If both "Title" and "title" are present, whichever appears first in the JSON is returned.
    for (k in jsonObject.keySet()) {
        if (k.equals(key, true))
            return jsonObject.get(k).asString
    }

    return ""
}

private fun registerButtonsRichContentAdapter(builder: GsonBuilder): GsonBuilder {
    return builder.registerTypeAdapter(ButtonsRichContent::class.java, object : JsonDeserializer<ButtonsRichContent> {

        // This adapter keeps its own element adapter and calls it directly for each button, so
        // nested buttons do not depend on what the Gson context has registered.
        private val richContentElementAdapter = RichContentElementAdapter()

        override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ButtonsRichContent {
            jsonElement?.asJsonObject?.let { jsonObject ->
                val buttonsRichContent = ButtonsRichContent()

                val text = getStringValue(jsonObject, "text")
                val type = RichContentUtils.findRichContentType(getStringValue(jsonObject, "type"))

                // JSON null entries are skipped, so a buttons array of three items with one null
                // yields two buttons in their original order.
                val buttons: List<RichContentElement> = jsonObject.getAsJsonArray("buttons")
                    .filter { it !is JsonNull }
                    .map { richContentElementAdapter.deserialize(it, typeOfT, context) }

                buttonsRichContent.text = text
                buttonsRichContent.type = type
                buttonsRichContent.buttons = buttons.toTypedArray()

                return buttonsRichContent
            }

            // Null input yields an empty ButtonsRichContent.
            return ButtonsRichContent()
        }
    })
}

private fun registerCarouselRichContentAdapter(builder: GsonBuilder): GsonBuilder {
    return builder.registerTypeAdapter(CarouselRichContent::class.java, object : JsonDeserializer<CarouselRichContent> {

        // Each carousel card is built by this CarouselElementAdapter, which in turn builds that
        // card's buttons.
        private val carouselElementAdapter = CarouselElementAdapter()

        override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): CarouselRichContent {
            jsonElement?.asJsonObject?.let { jsonObject ->
                val carouselRichContent = CarouselRichContent()

                val title = getStringValue(jsonObject, "title")
                val type = RichContentUtils.findRichContentType(getStringValue(jsonObject, "type"))

                // Elements keep their JSON order, and null entries are skipped before conversion.
                val elements: List<CarouselElement> = jsonObject.getAsJsonArray("elements")
                    .filter { it !is JsonNull }
                    .map { carouselElementAdapter.deserialize(it, typeOfT, context) }

                carouselRichContent.title = title
                carouselRichContent.type = type
                carouselRichContent.elements = elements.toTypedArray()

                return carouselRichContent
            }

            return CarouselRichContent()
        }
    })
}

private fun registerImageRichContentAdapter(builder: GsonBuilder): GsonBuilder {
    return builder.registerTypeAdapter(ImageRichContent::class.java, object : JsonDeserializer<ImageRichContent> {
        override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ImageRichContent {
            jsonElement?.asJsonObject?.let { jsonObject ->
                val imageRichContent = ImageRichContent()

                // Image content has no nested array, so only scalar fields are read.
                val title = getStringValue(jsonObject, "title")
                val imageUrl = getStringValue(jsonObject, "imageUrl")
                val navigationUrl = getStringValue(jsonObject, "navigationUrl")
                val type = RichContentUtils.findRichContentType(getStringValue(jsonObject, "type"))

                imageRichContent.title = title
                imageRichContent.imageUrl = imageUrl
                imageRichContent.navigationUrl = navigationUrl
                imageRichContent.type = type

                return imageRichContent
            }

            return ImageRichContent()
        }
    })
}

private fun registerQuickReplyRichContentAdapter(builder: GsonBuilder): GsonBuilder {
    return builder.registerTypeAdapter(QuickReplyRichContent::class.java, object : JsonDeserializer<QuickReplyRichContent> {

        private val richContentElementAdapter = RichContentElementAdapter()

        override fun deserialize(jsonElement: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): QuickReplyRichContent {
            jsonElement?.asJsonObject?.let { jsonObject ->
                val quickReplyRichContent = QuickReplyRichContent()

                val text = getStringValue(jsonObject, "text")
                val type = RichContentUtils.findRichContentType(getStringValue(jsonObject, "type"))

                // Uses the same null-skipping button conversion as the buttons adapter.
                val buttons: List<RichContentElement> = jsonObject.getAsJsonArray("buttons")
                    .filter { it !is JsonNull }
                    .map { richContentElementAdapter.deserialize(it, typeOfT, context) }


                quickReplyRichContent.text = text
                quickReplyRichContent.type = type
                quickReplyRichContent.buttons = buttons.toTypedArray()

                return quickReplyRichContent
            }

            return QuickReplyRichContent()
        }
    })
}

/**
 * The innermost call runs first. RichContentElement is registered first, then quick reply, image,
 * carousel and finally buttons, and each call returns the same builder. Because every adapter
 * targets a different class, this order does not change the result.
 */
fun GsonBuilder.registerRichContentAdapters(): GsonBuilder {
    return registerButtonsRichContentAdapter(
        registerCarouselRichContentAdapter(
            registerImageRichContentAdapter(
                registerQuickReplyRichContentAdapter(
                    registerRichContentElementAdapter(
                        this
                    )
                )
            )
        )
    )
}

private fun registerRichContentElementAdapter(builder: GsonBuilder): GsonBuilder {
    // This is a fresh instance, separate from the ones held inside the other adapters. It handles
    // RichContentElement values that Gson itself encounters.
    return builder.registerTypeAdapter(RichContentElement::class.java, RichContentElementAdapter())
}
