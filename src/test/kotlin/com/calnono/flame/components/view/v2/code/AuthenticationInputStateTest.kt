package com.calnono.flame.components.view.v2.code

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The code input with locked positions: the typed characters skip the locked boxes, the cursor goes to the first open empty box; an input the type refuses starts empty. */
class AuthenticationInputStateTest {

    private fun state(input: String) = AuthenticationInputState(
        FlameAuthenticationInputData(codeLength = 6, inputValue = input, lockedCodeList = listOf(1, 3)),
        FlameAuthenticationInputDecoration(type = AuthenticationInputTypeEnum.ALPHANUMERIC),
        emptyList(), mutableStateOf(false), mutableStateListOf())

    @Test
    fun typedCharactersSkipLockedBoxes() {
        val typed = state("ab")
        assertEquals(listOf("a", "", "b", "", "", ""), (0 until 6).map { typed.getValueAt(it)!!.text })
        assertEquals(listOf(4, 2), listOf(typed.currentIndex, typed.findPreviousUnlockedIndex()))
        assertEquals(listOf(false, "abx"), listOf(typed.isFilled(), typed.applyAction(InputAction.Insert("x"))))
        assertEquals("", state("a-b").inputText)
    }
}
