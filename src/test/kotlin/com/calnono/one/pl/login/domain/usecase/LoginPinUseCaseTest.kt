/*
 * Checks the PIN keypad state for empty, three-digit and four-digit input: the first LoginPin flag
 * (OK) turns on only at four digits, and the second (delete) turns on with any digit.
 */
package com.calnono.one.pl.login.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.login.domain.usecase.LoginPinUseCase.LoginPin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginPinUseCaseTest {

    @Test
    fun `the PIN keypad offers OK only at four digits and delete once anything is typed`() {
        val useCase = LoginPinUseCase(UnconfinedIoDispatchers)
        // first() reads only the initial state each flow emits.
        val states = runBlocking { listOf("", "123", "1234").map { useCase.prepare(it).first() } }
        assertEquals(listOf(LoginPin(false, false), LoginPin(false, true), LoginPin(true, true)), states)
    }
}
