/*
 * Looks up a phone prefix by parsing a number with the real PhoneNumberParser and matching it
 * against a two-entry in-memory repository.
 */
package com.calnono.one.pl.domain.phoneprefix

import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import contacts2.PhoneNumberParser
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetPrefixByPhoneNumberUseCaseTest {

    @Test
    fun `the prefix of a phone number is found by the number's country`() {
        val germany = PhoneNumberPrefix("DE", "Germany", "49", 10, 11)
        val poland = PhoneNumberPrefix("PL", "Poland", "48", 9, 9)
        val repository = object : PhoneNumberPrefixRepository {
            override fun getPhoneNumberPrefixes() = listOf(germany, poland)
        }
        val parser = PhoneNumberParser()
        val useCase = GetPrefixByPhoneNumberUseCase(repository, parser, UnconfinedIoDispatchers)

        // The number's +48 leads to the PL entry even though that entry comes second in the list.
        assertEquals("PL", runBlocking { useCase.prepare(parser.toPhoneNumber("+48 600 100 200")!!).single() }.code)
    }
}
