/*
 * Tests that ValueModel.formatAmount picks a template and its numbers, and adds the zloty code,
 * using a fake LocalizedStrings. The fake echoes which template was chosen and the replacement
 * texts, so each expected string shows that choice directly.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary

import app.currency2.zloty
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.strings.StringReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import topup.ValueModel

class TopUpAmountFormatterTest {

    // formatString(id, replacements...) -> "<template>(text,text)"; the templates are told apart by id.
    private val strings = fake<LocalizedStrings> { n, a ->
        check(n == "formatString") { n }
        // Any id other than amountWithBonus renders as "other", so these tests cannot tell the
        // non-bonus templates apart.
        val name = if (a[0] == ResourceIds2.amountWithBonus) "bonus" else "other"
        "$name(" + (a[1] as Array<*>).joinToString(",") { (it as StringReplacement).text } + ")"
    }

    @Test
    fun `a bonus fills the bonus template and the suffix adds the zloty code`() {
        // Value 20 with bonus 5 selects the bonus template with both numbers. currencySuffix
        // appends a space and the zloty code.
        assertEquals("bonus(20,5) ${zloty.code}", ValueModel(20, 5).formatAmount(currencySuffix = true, stringLoader = strings))
    }

    @Test
    fun `a custom value with the other-amount prefix leaves the bonus out`() {
        val custom = ValueModel(30, 5, custom = true)
        // With custom = true and otherAmountPrefix, the non-bonus template gets only 30, although
        // the bonus is 5.
        assertEquals("other(30) ${zloty.code}", custom.formatAmount(currencySuffix = true, otherAmountPrefix = true, stringLoader = strings))
        // A zero value with zero bonus and default flags formats to an empty string, with no
        // suffix.
        assertEquals("", ValueModel(0, 0).formatAmount(stringLoader = strings))
    }
}
