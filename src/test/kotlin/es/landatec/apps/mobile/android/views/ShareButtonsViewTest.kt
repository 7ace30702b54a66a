/*
 * Creates the view under Robolectric, registers a listener that records copy requests, gives it a
 * mix of shareable and non-shareable items, and clicks the copy button.
 */
package es.landatec.apps.mobile.android.views

import androidx.test.core.app.ApplicationProvider
import app.resids.ResourceIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import share.ShareableItem

/** The buttons hand on the items' joined texts; items that are not shareable are left out. */
@RunWith(RobolectricTestRunner::class)
class ShareButtonsViewTest {

    private class Item(override val shareableText: String) : ShareableItem

    @Test
    fun copyHandsOnTheJoinedShareableTexts() {
        val view = ShareButtonsView(ApplicationProvider.getApplicationContext(), null)
        val copied = mutableListOf<String>()
        view.setListener(object : ShareButtonsView.ShareListener {
            override fun onEmailRequested(shareableText: String, includeHeader: Boolean?) {}
            override fun onCopyRequested(shareableText: String) { copied += shareableText }
            override fun onShareRequested() {}
        })
        // The String is not a ShareableItem and is skipped; the two texts are joined with no
        // separator, so the trailing space in "IBAN PL61 " is the only space between them.
        view.setItems(listOf(Item("IBAN PL61 "), "not shareable", Item("1090 1014")))

        view.findViewById<android.view.View>(ResourceIds.btnCopy).performClick()

        // One click gives one copy request, holding the joined text.
        assertEquals(listOf("IBAN PL61 1090 1014"), copied)
    }
}
