/*
 * Tests map with three empty lists. The awaiting-confirmation section is kept, empty and flagged,
 * because its error is shown, while the active and inactive sections come out null.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list

import app.blik.recurring3.BlikRecurringPaymentsSection
import app.blik.recurring3.BlikRecurringPaymentsSections
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.ResourceIds

class BlikRecurringPaymentsStateMapperTest {

    @Test
    fun `an empty section stays only while its error is shown`() {
        // showActiveItemsError is false, so the empty active section is dropped rather than kept
        // with a flag.
        assertEquals(
            BlikRecurringPaymentsSections(
                awaitingConfirmation = BlikRecurringPaymentsSection(
                    ResourceIds.awaitingConfirmationTitle, ResourceIds.awaitingConfirmationDescription, emptyList(), true
                ),
                active = null,
                inactive = null,
            ),
            map(emptyList(), emptyList(), emptyList(), showAwaitingConfirmationItemsError = true, showActiveItemsError = false)
        )
    }
}
