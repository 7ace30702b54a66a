/*
 * Runs GartaVoPinUseCase on pairs of PIN entries and checks which GartaVoPinTypeEnum verdict it
 * returns for each pair.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase.GartaVoPin
import com.calnono.one.pl.gartavo.domain.usecase.GartaVoPinUseCase.GartaVoPinTypeEnum
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GartaVoPinUseCaseTest {

    private val useCase = GartaVoPinUseCase(UnconfinedIoDispatchers)

    /**
     * single() requires exactly one verdict to be emitted for each pair.
     */
    private fun check(pin1: String, pin2: String) = runBlocking { useCase.prepare(GartaVoPin(pin1, pin2)).single() }

    @Test
    fun `a new PIN entered twice is accepted unless it holds three same or running digits`() {
        assertEquals(GartaVoPinTypeEnum.PIN_VALID, check("1357", "1357"))
        // 5999 holds three 9s in a row.
        assertEquals(GartaVoPinTypeEnum.PIN_IDENTICAL, check("5999", "5999"))
        // Descending runs count too, so 9876 is rejected.
        assertEquals(GartaVoPinTypeEnum.PIN_CONSECUTIVE, check("9876", "9876"))
        assertEquals(GartaVoPinTypeEnum.PIN_DIFFERENT, check("1357", "1358"))
        // A second entry shorter than the first, 13, gives PIN2_BLANK rather than PIN_DIFFERENT.
        assertEquals(GartaVoPinTypeEnum.PIN2_BLANK, check("1357", "13"))
    }
}
