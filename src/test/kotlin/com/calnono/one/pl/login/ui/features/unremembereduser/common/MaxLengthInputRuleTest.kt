package com.calnono.one.pl.login.ui.features.unremembereduser.common

import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

/**
 * The login identifier field's length rule (MaxLengthInputRule, as the standard and unregistered login forms add it
 * with its default of 20): a longer paste is cut to its first 20 characters whatever was there before, shorter text
 * and deletions pass as typed; a value longer than the limit is invalid with the rule's error message, one at the
 * limit is valid.
 */
class MaxLengthInputRuleTest {

    @Test
    fun aLongerPasteIsCutToTheLimit() {
        val rule = MaxLengthInputRule()

        assertEquals("12345678901234567890", rule.filter("", "1234567890123456789012345"))
        assertEquals("12345678901234567890", rule.filter("123", "1234567890123456789012"))
        assertEquals("1234", rule.filter("12345", "1234"))
    }

    @Test
    fun onlyAValueOverTheLimitIsInvalid() {
        val rule = MaxLengthInputRule(maxLength = 6, errorMessage = "Too long")

        assertEquals(Result2.Failure("Too long"), rule.validate("1234567"))
        assertEquals(Result2.Success(ValidationError.Valid), rule.validate("123456"))
        assertEquals("123456", rule.filter("", "1234567"))
    }
}
