/*
 * WebAppUrlBuilder is built with an explicit, a blank and an absent language. The "de" qualifier
 * gives the device language used by the no-argument constructor.
 */
package eu.pelravex.vas.topups

import eu.pelravex.vas.topups.api.model.WebAppDefinition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The web store's address: base joined with the path, then lang, platform, SDK version and the auth code last. */
@RunWith(RobolectricTestRunner::class)
class WebAppUrlBuilderTest {

    /**
     * The base ends in a slash, and "topup/phone" is appended after it with no extra slash.
     */
    private val definition = WebAppDefinition(url = "https://store.example/app/", authCodePurpose = "TOPUP")

    @Test
    fun authUrlJoinsThePathAndEndsWithTheAuthCode() {
        // Query order: lang, platform=AND, sdkVersion, then authCode.
        assertEquals(
            "https://store.example/app/topup/phone?lang=pl&platform=AND&sdkVersion=25.2.0&authCode=a1",
            WebAppUrlBuilder("pl").buildAuthUrl(definition, "topup/phone", "a1")
        )
    }

    @Test
    @Config(qualifiers = "de")
    fun blankLanguageIsLeftOutAndTheDefaultIsTheDevicesFirst() {
        // A blank language is treated as absent, so no lang parameter is written at all.
        assertEquals(
            "https://store.example/app/?platform=AND&sdkVersion=25.2.0",
            WebAppUrlBuilder(" ").buildUrl(definition)
        )
        // With no argument, lang comes from the device locale set by the qualifier.
        assertEquals(
            "https://store.example/app/?lang=de&platform=AND&sdkVersion=25.2.0",
            WebAppUrlBuilder().buildUrl(definition)
        )
    }
}
