/*
 * Checks the XML offers parser. parse wraps product elements in an offers root, deserializes the
 * result and returns the offers list. The first test covers banner choice by app, trimming of
 * text, date parsing and an external URL action. The second covers each action type reading its
 * own child elements, and a malformed product being left out while the others keep their order.
 */
package com.calnono.one.publicfiles.zenvevel.offer.parser

import com.calnono.one.publicfiles.zenvevel.offer.model.action.ExternalURLActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.NavigateScreenActionDTO
import com.calnono.one.publicfiles.zenvevel.offer.model.action.OpenAppActionDTO
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The public offers feed read through its XML converter. */
@RunWith(RobolectricTestRunner::class)
class OffersListParserTest {

    /**
     * offers!! fails the test if the parser produces no list at all.
     */
    private fun parse(products: String) = OffersListParser().deserialize("<offers>$products</offers>").offers!!

    @Test
    fun anOfferKeepsItsAndroidBannerDatesDescriptionAndAction() {
        // single() also shows that unknown_tag neither breaks parsing nor produces a second offer.
        val offer = parse(
            """
            <product>
              <id>of-1</id>
              <accessibility_description> Open the savings offer </accessibility_description>
              <start_date_utc>2030-05-01</start_date_utc>
              <description>Save more</description>
              <banners>
                <banner app="ios" width="1" height="1">https://cdn.example/ios.png</banner>
                <banner app="android_phone" width="320" height="100"> https://cdn.example/a.png </banner>
              </banners>
              <action type="external_url"><action_value>https://bank.example/savings</action_value></action>
              <unknown_tag>ignored</unknown_tag>
            </product>
            """
        ).single()

        assertEquals("of-1", offer.id)
        assertEquals("Save more", offer.description)
        // start_date_utc is a plain date that comes back as a Calendar; only its year is checked.
        assertEquals(2030, offer.startDateUtc!!.get(Calendar.YEAR))
        // The android_phone banner is kept, not the ios one: its width is 320, and its URL has the
        // surrounding spaces trimmed.
        assertEquals(320, offer.banner!!.width)
        assertEquals("https://cdn.example/a.png", offer.banner!!.url)
        // The product-level accessibility_description ends up on the banner, trimmed.
        assertEquals("Open the savings offer", offer.banner!!.accessibilityDescription)
        assertEquals("https://bank.example/savings", (offer.action as ExternalURLActionDTO).actionValue)
    }

    @Test
    fun actionsTakeTheirOwnFieldsAndABrokenProductIsDropped() {
        // The third product has a banner with an img child where the URL would be. The assertion
        // below expects that product to be absent while the other two remain in order.
        val offers = parse(
            """
            <product><id>nav</id>
              <action type="navigate_screen"><id>sc-9</id><action_value>ACCOUNTS_HOME</action_value></action>
            </product>
            <product><id>app</id>
              <action type="open_app"><android_app_id>com.example.app</android_app_id><enable_sso>true</enable_sso></action>
            </product>
            <product><id>broken</id><banners><banner width="1" height="1"><img/></banner></banners></product>
            """
        )

        assertEquals(listOf("nav", "app"), offers.map { it.id })
        val navigate = offers[0].action as NavigateScreenActionDTO
        assertEquals("ACCOUNTS_HOME", navigate.actionValue)
        // For navigate_screen, the id element inside the action becomes offerId, separate from the
        // product id "nav".
        assertEquals("sc-9", navigate.offerId)
        val openApp = offers[1].action as OpenAppActionDTO
        assertEquals("com.example.app", openApp.androidAppID)
        // The text "true" of enable_sso is read as a Boolean.
        assertTrue(openApp.enableSSO!!)
    }
}
