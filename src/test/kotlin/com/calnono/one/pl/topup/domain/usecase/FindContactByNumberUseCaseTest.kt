package com.calnono.one.pl.topup.domain.usecase

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import topup.TopupContactModel
import topup.TopupPhoneContactModel
import topup.TopupPhoneParams

/**
 * Finding a top-up contact by number: both sides are normalized (spaces and the +48 prefix dropped), bank
 * contacts win over the phone book, and a partial number matches a longer stored one.
 */
class FindContactByNumberUseCaseTest {

    private val bank = TopupContactModel("Mum", TopupPhoneParams(1, false, "600 100 200"))
    private val phone = TopupPhoneContactModel("Dad", "+48 700 100 200")

    @Test
    fun bankContactWinsAndNumbersAreNormalized() {
        assertSame(bank, FindContactByNumberUseCase()(listOf(bank), listOf(TopupPhoneContactModel("X", "600100200")), "+48600100200"))
    }

    @Test
    fun phoneBookIsSearchedWhenNoBankContactMatches() {
        assertSame(phone, FindContactByNumberUseCase()(listOf(bank), listOf(phone), "700 100200"))
        assertNull(FindContactByNumberUseCase()(listOf(bank), listOf(phone), "800"))
    }
}
