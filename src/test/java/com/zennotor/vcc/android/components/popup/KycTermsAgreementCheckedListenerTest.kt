/*
 * Checks that the listener, built from a callback and an agreement item, calls the callback
 * exactly once with the agreement's 7 and the true it was invoked with.
 */
package com.zennotor.vcc.android.components.popup

import kyc.KycAgreementItem
import org.junit.Assert.assertEquals
import org.junit.Test

class KycTermsAgreementCheckedListenerTest {

    @Test
    fun togglePassesTheAgreementIndexAndCheckedValue() {
        val calls = mutableListOf<Pair<Int, Boolean>>()
        val agreement = KycAgreementItem(7, "a7", "Terms", "I accept", required = true)

        KycTermsAgreementCheckedListener({ index, checked -> calls += index to checked }, agreement).invoke(true)

        assertEquals(listOf(7 to true), calls)
    }
}
