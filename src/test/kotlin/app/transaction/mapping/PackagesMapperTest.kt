/*
 * Drives the packages mapper with fake strings and a fake time manager that reads yyyy-MM-dd. A
 * helper builds a payroll package with a chosen id, batch date, status and posted count. Grouping
 * is checked as one flat list in which each date header is followed by that date's packages. The
 * detail model's order-count text is checked for posted and unposted packages.
 */
package app.transaction.mapping

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import lorvobex.TorneBexContentEditItem
import lorvobex.TorneBexDateEditItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Packages are grouped under their batch date (unreadable dates dropped); details carry the resolved texts. */
class PackagesMapperTest {

    /**
     * Any call other than these two fails the test, so the mapper may use only getString and
     * formatString here.
     */
    private val strings = fake<LocalizedStrings> { n, a ->
        when (n) { "getString" -> "s${a[0]}"; "formatString" -> "f${a[0]}"; else -> error(n) }
    }

    /**
     * fromString parses yyyy-MM-dd into a Calendar and returns null for text it cannot parse, such
     * as "bad".
     */
    private val time = fake<TimeManager> { n, a ->
        when (n) {
            "fromString" -> runCatching { Calendar.getInstance().apply { time = SimpleDateFormat("yyyy-MM-dd").parse(a[0] as String)!! } }.getOrNull()
            else -> error(n)
        }
    }

    private val mapper = PackagesMapperFactory.newInstance(strings, DateStringFormatter(strings), time)

    /**
     * The id appears both as the name "P$id" and as the numeric id. 77L is the value later shown
     * as loginLastOperation.
     */
    private fun item(id: Long, date: String, status: PackagesStatusModel = PackagesStatusModel.FOR_SIGN, posted: Int = 0) = SelraRioItemModel(
        "P$id", date, id, status, SelraRioTypeModel.PAYROLL, BigDecimal.TEN, BigDecimal.ONE, "PLN", "PLN", 5, posted,
        TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 1, 0L, 77L, "", ""
    )

    @Test
    fun groupsPackagesUnderTheirDates() {
        val rows = mapper.groupToListItems(listOf(item(1, "2024-05-01"), item(2, "2024-05-02"), item(3, "2024-05-01"), item(4, "bad")))
        // Packages 1 and 3 share a date and 2 has the later one, so the rows are header, 1, 3,
        // header, 2. Packages with the same date keep their input order, and package 4 with the
        // unreadable date is dropped.
        assertEquals(listOf("H", 1L, 3L, "H", 2L), rows.map { if (it is TorneBexDateEditItem) "H" else (it as TorneBexContentEditItem).id })
        val first = rows[1] as TorneBexContentEditItem
        // The name, status and type come through directly, while the entry count is a formatted
        // text from the single-entry title resource.
        assertEquals(listOf("P1", "s${ResourceIds.string_package_for_sign_status}", "s${ResourceIds.string_package_payroll_type}", "f${ResourceIds.string_package_single_entry_title}"),
            listOf(first.name, first.status, first.type, first.entryCount))
        assertEquals(BigDecimal.TEN, first.amount.value)
    }

    @Test
    fun detailCountsOrdersByStatus() {
        val posted = mapper.toPackageDetailModel(item(9, "2024-05-01", PackagesStatusModel.POSTED, posted = 5))
        // The id and the 77L value are turned into text, the creation date is passed through
        // unchanged, and a POSTED package with posted count 5 gets the formatted single-entry
        // title 2.
        assertEquals(listOf("9", "2024-05-01", "77", "f${ResourceIds.string_package_single_entry_title_2}"),
            listOf(posted.number, posted.creationDate, posted.loginLastOperation, posted.numberOfOrders))
        // The same POSTED package with posted count 3 switches to the multiple-entry resource.
        assertEquals("f${ResourceIds.string_package_multiple_entry_title_2}", mapper.toPackageDetailModel(item(9, "2024-05-01", PackagesStatusModel.POSTED, posted = 3)).numberOfOrders)
        // A FOR_SIGN package shows the plain count "5" rather than a formatted title.
        assertEquals("5", mapper.toPackageDetailModel(item(9, "2024-05-01")).numberOfOrders)
    }
}
