package app.rallatix.tagging

import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The savings screens' navigation tagger, as its factory builds it: sending money and the transaction search are
 * tagged with their click events; any other destination goes untagged.
 */
class RallaTixNavigationTaggerTest {

    private val tagger = RallaTixNavigationTaggerFactory.get()

    @Test
    fun sendMoneyAndSearchAreTaggedAndOtherDestinationsAreNot() {
        assertEquals("click_send_money", tagger(SendMoneyNavigation.SHORTCUT_SENDMONEY))
        assertEquals("click_search", tagger(QuavaVioNavigation.TRANSACTION_SEARCH))
        assertEquals(null, tagger(QuavaVioNavigation.TRANSACTION_FILTER))
    }
}
