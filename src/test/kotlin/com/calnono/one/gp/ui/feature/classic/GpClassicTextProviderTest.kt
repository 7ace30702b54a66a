/*
 * Checks the classic global position text provider over a LocalizedStrings fake. The fake resolves
 * getString from `texts` and formatPluralString as "<plural text> x<count>", and fails on any
 * other call or unknown id. Each basket type maps to a subtitle or none. Count texts switch to a
 * fixed empty text when the count is zero.
 */
package com.calnono.one.gp.ui.feature.classic

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.CoreBasketTypeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GpClassicTextProviderTest {

    /**
     * getValue throws for any id not listed here, so an unexpected resource lookup fails the test.
     */
    private val texts = mapOf(
        ResourceIds2.accountBasketSubtitle to "Accounts",
        ResourceIds2.investmentBasketSubtitle to "Investments",
        ResourceIds2.emptyCardBasket to "No cards",
        ResourceIds2.expandedLabel to "Show less",
        ResourceIds2.collapsedLabel to "Show more",
    )
    private val plurals = mapOf(
        ResourceIds.cardBasketCount to "cards",
        ResourceIds.maxBasketCount to "max",
    )

    private val provider = GpClassicTextProvider.GpClassicTextProviderImpl(
        fake<LocalizedStrings> { name, args ->
            when (name) {
                "getString" -> texts.getValue(args[0] as Int)
                "formatPluralString" -> "${plurals.getValue(args[0] as Int)} x${args[1]}"
                else -> error(name)
            }
        }
    )

    @Test
    fun `subtitles are shared by type and a card has none`() {
        assertEquals("Accounts", provider.getBasketSubtitle(CoreBasketTypeModel.SAVING_PRODUCT))
        assertEquals("Investments", provider.getBasketSubtitle(CoreBasketTypeModel.FUND))
        // Fund and insurance savings share the investment subtitle, while a card gets null.
        assertEquals("Investments", provider.getBasketSubtitle(CoreBasketTypeModel.INSURANCE_SAVINGS))
        assertNull(provider.getBasketSubtitle(CoreBasketTypeModel.CARD))
        assertEquals("Show less", provider.getCollapsedLabel(true))
        assertEquals("Show more", provider.getCollapsedLabel(false))
    }

    @Test
    fun `an empty basket gets its fixed text and a full one the plural count`() {
        // A count of 0 uses the fixed empty text instead of the plural form.
        assertEquals("No cards", provider.buildBasketCountText(CoreBasketTypeModel.CARD, 0).text)
        assertEquals("cards x3", provider.buildBasketCountText(CoreBasketTypeModel.CARD, 3).text)
    }

    @Test
    fun `the max count text uses the largest count and none when it is zero`() {
        // For counts 3 and 7, the plural text is formatted with 7, the largest.
        assertEquals("max x7", provider.buildMaxCountText(mapOf("a" to 3, "b" to 7))?.text)
        // When the largest count is 0, no text is built at all.
        assertNull(provider.buildMaxCountText(mapOf("a" to 0)))
    }
}
