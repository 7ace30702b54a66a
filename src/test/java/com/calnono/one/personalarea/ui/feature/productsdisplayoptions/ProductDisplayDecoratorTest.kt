/*
 * Calls getIconRes of the ProductDisplayDecorator implementation with basket items that differ
 * only in their type.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions

import app.productdisplay.options.ProductDisplayOptionBasketItem
import com.calnono.one.domain.model.productdisplayoptions.ProductDisplayBasketDomainType
import com.calnono.one.domain.model.productdisplayoptions.ProductDisplayBasketDomainType.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import productbasket.R

/** Basket icons: pensions share the saving icon, both insurance kinds share one, an unknown basket has none. */
class ProductDisplayDecoratorTest {
    private val decorator = ProductDisplayDecorator.ProductDisplayDecoratorImpl()
    /**
     * Only the type argument changes, and every other item field is a fixed value.
     */
    private fun icon(type: ProductDisplayBasketDomainType) =
        decorator.getIconRes(ProductDisplayOptionBasketItem("1", "basket", type, emptyList(), false, "tag", null))

    @Test
    fun mapsBasketTypesToIcons() {
        assertEquals(R.drawable.ic_basket_card_10_x_5, icon(CARD))
        assertEquals(R.drawable.ic_basket_saving_10_x_5, icon(PENSION))
        // The two insurance types are compared with each other, so the test holds whichever icon
        // they share.
        assertEquals(icon(INSURANCE_SAVINGS), icon(INSURANCE_PROTECTIONS))
        // UNKNOWN gives null rather than a default icon.
        assertNull(icon(UNKNOWN))
    }
}
