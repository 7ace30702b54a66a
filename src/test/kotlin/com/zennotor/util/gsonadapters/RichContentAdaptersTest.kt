package com.zennotor.util.gsonadapters

import com.google.gson.GsonBuilder
import com.zennotor.vcc.android.rest.CarouselRichContent
import com.zennotor.vcc.android.rest.ImageRichContent
import com.zennotor.vcc.android.rest.RichContentType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Chat rich content as the SDK's Gson (BaseCoreModule) reads it: keys in any case, null entries dropped, absent fields empty. */
class RichContentAdaptersTest {

    private val gson = GsonBuilder().registerRichContentAdapters().create()

    @Test
    fun aCarouselMatchesKeysIgnoringCaseAndDropsNullEntries() {
        val carousel = gson.fromJson(
            """{"Title":"Offers","TYPE":"5","elements":[null,{"title":"Card","ImageUrl":"u",
               "buttons":[{"Title":"Open","Payload":"p1","Type":"6"},null]}]}""",
            CarouselRichContent::class.java)

        assertEquals("Offers", carousel.title)
        assertEquals(RichContentType.Carousel, carousel.type)
        assertEquals(1, carousel.elements.size)
        val element = carousel.elements[0]
        assertEquals("Card", element.title)
        assertEquals("", element.subTitle)
        assertEquals("u", element.imageUrl)
        assertEquals(1, element.buttons.size)
        assertEquals("p1", element.buttons[0].payload)
        assertEquals(RichContentType.Postback, element.buttons[0].type)
    }

    @Test
    fun absentFieldsAreEmptyAndAnUnknownTypeIsUnknown() {
        val image = gson.fromJson("""{"imageurl":"i","type":"42"}""", ImageRichContent::class.java)
        assertEquals("i", image.imageUrl)
        assertEquals("", image.title)
        assertEquals("", image.navigationUrl)
        assertEquals(RichContentType.Unknown, image.type)
    }
}
