package app.repackage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Rewriting package names in text by "from:to" rules: a rule rewrites both the dotted and the slashed form, a rule
 * with a longer source is tried before a shorter one that is its prefix, text that no rule matches comes back as the
 * same buffer, and a rule without exactly one ':' is refused.
 */
class RepackageRulesTest {

    @Test
    fun dottedAndSlashedNamesAreRewrittenTheLongerRuleFirst() {
        val rules = RepackageRules("org.lib:shaded.lib;org.lib.internal:shaded.hidden")
        assertEquals(
            "shaded.hidden.Cache uses shaded.lib.Api in shaded/hidden/Cache.class and shaded/lib/Api.class",
            rules.apply(StringBuffer("org.lib.internal.Cache uses org.lib.Api in org/lib/internal/Cache.class and org/lib/Api.class")).toString(),
        )
    }

    @Test
    fun untouchedTextAndIllegalRules() {
        val text = StringBuffer("java.util.List")
        assertSame(text, RepackageRules("org.lib:shaded.lib").apply(text))
        assertEquals(listOf("a", "", "b"), RepackageRules.split("a..b.", '.'))

        assertEquals(
            "Illegal repackage specification: org.lib:x:y",
            assertThrows(RuntimeException::class.java) { RepackageRules("org.lib:x:y") }.message,
        )
        assertThrows(RuntimeException::class.java) { RepackageRules("org.lib") }
    }
}
