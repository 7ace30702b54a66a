/*
 * Each test loads server texts through serverTexts and reads them back by key. The tests cover tag
 * substitution, too few arguments, and the fallbacks for cleared resources and unknown keys.
 */
package com.zennotor.vcc.shared.configuration

import androidx.test.core.app.ApplicationProvider
import com.zennotor.vcc.android.rest.ResourcesDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextResourcesProviderTest {

    private val provider = TextResourcesProvider(ApplicationProvider.getApplicationContext())

    /**
     * Loads the given key and text pairs as the server's text resources.
     */
    private fun serverTexts(vararg entries: Pair<String, String>) {
        provider.setTextResources(ResourcesDTO().apply { setEntries(hashMapOf(*entries)) })
    }

    @Test
    fun serverTextTagsAreFilledInTagListOrder() {
        val key = ApplicationTextResourcesKey.ChangeConversationTypeMessagePattern
        serverTexts(key.value to "On <date> <Konsultant> joins")

        // <Konsultant> comes before <date> in the tag list, so it takes the first argument.
        assertEquals("On Monday Anna joins", provider.getText(key, "Anna", "Monday"))
    }

    @Test
    fun tooFewArgumentsLeaveTheTextAsWritten() {
        val key = ApplicationTextResourcesKey.ChangeConversationTypeMessagePattern
        serverTexts(key.value to "<Konsultant> changed the type to <InteractionType>")

        // The pattern has two tags but only one argument is given, so nothing is substituted.
        assertEquals("<Konsultant> changed the type to <InteractionType>", provider.getText(key, "Anna"))
    }

    @Test
    fun unknownKeyGivesEmptyTextAndNullResourcesClearServerTexts() {
        val key = ApplicationTextResourcesKey.ChangeConversationTypeMessagePattern
        serverTexts(key.value to "pattern")
        // Null resources drop the text set just above.
        provider.setTextResources(null)

        assertEquals("", provider.getText(key))
        // A key that is not in the resources also gives an empty text.
        assertEquals("", provider.getText("NoSuchKey".asKey()))
    }
}
