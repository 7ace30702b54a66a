/*
 * Feeds one XML document covering every section of the accounts-info file to the parser, then
 * checks each resulting list. Each section mixes complete entries with flawed ones, so the
 * expected lists show exactly which entries survive and in what order.
 */
package app.accountsinfo.xml

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/** The public accounts-info file: each section read in any order, entries missing a field or with a bad number or date left out, unknown tags skipped. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoParserTest {

    /**
     * The unknown tag comes first and nests two levels deep; the sections after it must still be
     * read.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <accounts_info>
          <unknown><deep><x>1</x></deep></unknown>
          <credit_accounts>
            <item><subtype>02</subtype><type>300</type></item>
            <item><type>301</type></item>
            <other>skip</other>
          </credit_accounts>
          <plansAllianz>
            <productAllianz><type>A</type><subtype_from>1</subtype_from><subtype_to>9</subtype_to></productAllianz>
            <productAllianz><type>B</type><subtype_from>1</subtype_from></productAllianz>
          </plansAllianz>
          <productsOne>
            <productOneChat><type>C</type><subtype_from>10</subtype_from><subtype_to>20</subtype_to></productOneChat>
            <productOneVIP><type>V</type><subtype_from>ten</subtype_from><subtype_to>20</subtype_to></productOneVIP>
            <productOnePayment><type>P</type><subtype_from>1</subtype_from><subtype_to>2</subtype_to></productOnePayment>
          </productsOne>
          <GroupEntities>
            <GroupEntityCode><EntityCode>0049</EntityCode></GroupEntityCode>
            <GroupEntityCode><Other>x</Other></GroupEntityCode>
            <GroupEntityCode><EntityCode>0030</EntityCode></GroupEntityCode>
          </GroupEntities>
          <AppIcon>
            <IconInfo><IconName>xmas</IconName><StartDate>01-12-2026 00:00</StartDate><EndDate>06-01-2027 23:59</EndDate></IconInfo>
            <IconInfo><IconName>bad</IconName><StartDate>soon</StartDate><EndDate>06-01-2027 23:59</EndDate></IconInfo>
          </AppIcon>
          <CardsColor>
            <CardColor><CardCode>G1</CardCode></CardColor>
            <CardColor><Name>none</Name></CardColor>
          </CardsColor>
        </accounts_info>"""

    @Test
    fun eachSectionKeepsOnlyItsCompleteEntries() {
        val info = AccountInfoParser.create().deserialize(xml)
        // Expected dates are parsed with the same pattern in the default locale, so they compare
        // equal to the parser's Date values.
        val dates = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())

        // Descriptors come from credit_accounts, as type and subtype pairs.
        assertEquals(listOf("300" to "02"), info.descriptors!!.map { it.type to it.subtype })
        assertEquals(listOf(Triple("A", "1", "9")), info.plansAllianz!!.map { Triple(it.type, it.subtypeFrom, it.subtypeTo) })
        assertEquals(listOf(Triple("C", 10, 20)), info.productsOne!!.productsOneChat!!.map { Triple(it.type, it.subtypeFrom, it.subtypeTo) })
        assertEquals(listOf(0, 1), listOf(info.productsOne!!.productsOneVIP!!.size, info.productsOne!!.productsOnePayment!!.size))
        assertEquals(listOf("0049", "0030"), info.groupEntities)
        assertEquals(listOf(Triple("xmas", dates.parse("01-12-2026 00:00"), dates.parse("06-01-2027 23:59"))),
            info.iconInfo!!.map { Triple(it.iconName, it.startDate, it.endDate) })
        assertEquals(listOf("G1"), info.cardsColor!!.map { it.cardCode })
    }
}
