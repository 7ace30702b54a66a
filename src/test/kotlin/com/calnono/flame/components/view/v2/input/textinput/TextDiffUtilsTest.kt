package com.calnono.flame.components.view.v2.input.textinput

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The text input's change check: one typed letter is not significant; a paste or a replaced letter is. */
class TextDiffUtilsTest {

    @Test
    fun oneInsertedLetterIsNotSignificantButAPasteOrAReplacementIs() {
        assertFalse(isTextChangeSignificant("ac", "abc"))
        assertTrue(isTextChangeSignificant("ab", "abcd"))
        assertTrue(isTextChangeSignificant("abc", "abd"))
    }
}
