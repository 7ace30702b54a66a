package app.bank

import app.activity.result.DrawableIds
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * How bank data is shown, through the formatter its factory binds: an IBAN in groups of four (a trailing space after a
 * full last group; a missing BBAN leaves only country code and check digits), a card number masked to its last four,
 * and the expand icon chosen by the collapsable flag.
 */
class BankDataFormatterTest {
    private val formatter: BankDataFormatter =
        BankDataFormatterFactory.create(Provider { fake<LocalizedStrings>() }).get()

    @Test
    fun anIbanIsShownInGroupsOfFour() {
        // 28 characters, a full last group: the trailing space stays
        assertEquals(
            "PL61 1090 1014 0000 0712 1981 2874 ",
            formatter.formatIban(IbanModel.createFromString("PL61109010140000071219812874")).toString(),
        )
        assertEquals("PL61 1090 10", formatter.formatIban(IbanModel("PL", "61", "109010")).toString())
        assertEquals("PL61 ", formatter.formatIban(IbanModel("PL", "61", null)).toString())
    }

    @Test
    fun panMaskAndCollapsableIcon() {
        assertEquals("*7890", formatter.maskPan("1234567890"))
        assertEquals("*12", formatter.maskPan("12"))
        assertEquals(IconKeys.collapsable, formatter.getCollapsableResId(true))
        assertEquals(DrawableIds.nonCollapsable, formatter.getCollapsableResId(false))
    }
}
