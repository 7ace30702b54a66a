/*
 * Formats a recurring BLIK frequency of 3 weeks through a fake LocalizedStrings. It then checks
 * which resource, plural type and number the text was built from.
 */
package app.format2

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency
import com.calnono.one.strings.StringReplacement
import com.calnono.one.strings.type.QuantityStringType
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikFrequencyTest {

    /**
     * Every method returns an empty string except formatQuantityString. That one echoes its
     * resource id, plural type and single replacement, so the result shows exactly what
     * toFrequencyText passed in.
     */
    private val strings = object : LocalizedStrings {
        override fun getString(resourceId: Int): CharSequence = ""
        @Deprecated("") override fun localize(text: CharSequence?): CharSequence = ""
        override fun localizeText(text: CharSequence?): CharSequence = ""
        override fun formatString(resourceId: Int, vararg replacements: StringReplacement?): CharSequence = ""
        override fun formatPluralString(idResource: Int, quantity: Int, vararg replacements: StringReplacement?): CharSequence = ""
        override fun formatQuantityString(
            id_resource: Int,
            quantityStringType: QuantityStringType?,
            vararg replacements: StringReplacement?
        ): CharSequence = "$id_resource/$quantityStringType/${replacements.single()!!.text}"

        // Resource id 1 maps to ONE and any other id maps to FEW, so the plural type in the result
        // comes from this stub's answer.
        override fun getQuantityStringType(id_resource: Int): QuantityStringType =
            if (id_resource == 1) QuantityStringType.ONE else QuantityStringType.FEW
    }

    @Test
    fun theUnitPicksTheTextAndTheValuePicksThePluralAndTheNumber() {
        val text = BlikRecurringTransactionFrequency(3, BlikRecurringTransactionFrequency.Unit.WEEK).toFrequencyText(strings)

        // frequencyWeeks is picked by the WEEK unit, FEW is the stub's answer for that resource,
        // and 3 is the replacement text.
        assertEquals("${ResourceIds.frequencyWeeks}/FEW/3", text)
    }
}
