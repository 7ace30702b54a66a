/*
 * Maps each ShortcutLabel variant to a tag for both tag component versions: the first version's
 * TagType and text, and the second version's TagType2.
 */
package app.shortcut

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.text.tag.TagType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shortcut badges: "coming soon" and "new" are primary tags with their own texts, an offer is
 * a promotion; no label, or an offer without text, gives no tag.
 */
@RunWith(RobolectricTestRunner::class)
class ShortcutLabelTest {

    /**
     * The Robolectric application context resolves the label string resources, such as "Coming
     * soon" and "New".
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun shortlyAndNewLabelsArePrimaryTagsWithTheirTexts() {
        // The non-null assertions fail the test if either label gives no tag.
        val shortly = ShortcutLabel.ShortlyLabel().toShortcut(context)!!
        val new = ShortcutLabel.NewLabel().toShortcut(context)!!

        assertEquals(TagType.PRIMARY, shortly.type)
        assertEquals("Coming soon", shortly.text.toString())
        assertEquals("New", new.text.toString())
        assertEquals(TagType2.Primary, ShortcutLabel.NewLabel().toTagTypeV2())
    }

    @Test
    fun anOfferIsAPromotionShownAsADefaultTag() {
        val offer = ShortcutLabel.OfferDescription("2 months free")

        assertEquals(TagType.DEFAULT, offer.toShortcut(context)!!.type)
        assertEquals(TagType2.Promotion, offer.toTagTypeV2())
        // The offer's text comes from the description passed in, not from a string resource.
        assertEquals("2 months free", offer.toTagDataV22(context).text?.text)
    }

    @Test
    fun noLabelOrAnOfferWithoutTextGivesNoTag() {
        assertNull(ShortcutLabel.Empty.toShortcut(context))
        assertNull(ShortcutLabel.Empty.toTagTypeV2())
        // A null description gives no tag even though offers otherwise map to a tag type.
        assertNull(ShortcutLabel.OfferDescription(null).toShortcut(context))
    }
}
