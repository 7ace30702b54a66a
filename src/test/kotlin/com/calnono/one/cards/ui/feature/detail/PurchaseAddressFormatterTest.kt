/*
 * Checks that the purchase detail's address formatter joins the address, the location and the
 * postal code with ", " and leaves out parts that are null or empty.
 */
package com.calnono.one.cards.ui.feature.detail

import app.cards.options.NoOpPurchaseDetail
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.model.common.TransactionStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class PurchaseAddressFormatterTest {

    /**
     * Only the three address parts vary between calls; the id, concept and status stay fixed.
     */
    private fun address(address: String?, location: String?, postalCode: String?) = NoOpPurchaseDetail().formatAddress(
        PurchaseMapModel("p-1", address = address, concept = "Shop", location = location, postalCode = postalCode, status = TransactionStatus.NORMAL))

    @Test
    fun thePurchaseAddressJoinsItsNonEmptyParts() {
        assertEquals("Main St 1, Warsaw, 00-001", address("Main St 1", "Warsaw", "00-001"))
        // An empty location is dropped together with its separator rather than leaving ", ,".
        assertEquals("Main St 1, 00-001", address("Main St 1", "", "00-001"))
        assertEquals("Warsaw", address(null, "Warsaw", null))
    }
}
