/*
 * Maps two BLIK checks through BlikCheckMapper, using a real time manager and strings that are
 * empty for every key. It then checks how an active check and a realised one split into the two UI
 * kinds.
 */
package blik.checks

import app.blik3.BlikCheck
import app.resources5.LocalizedStrings
import blik2.BlikCheckModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikCheckStatusModel
import com.calnono.one.pl.blik.ui.features.checks.list.model.BlikCheckStatusUiModel
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlikCheckMapperTest {
    private val strings = fake<LocalizedStrings> { _, _ -> "" }

    /**
     * Only the title and status vary; both checks share id 7, the number 123456789, an amount of
     * 50 and two fixed timestamps.
     */
    private fun check(title: String?, status: BlikCheckStatusModel) = BlikCheckModel(
        7, title, "123456789", AmountModel(BigDecimal("50")), "2026-12-01T10:15:00.000", "2026-12-08T10:15:00.000",
        null, status
    )

    @Test
    fun activeChecksStayActiveOthersBecomeArchivalWithTheirStatus() {
        val mapper = BlikCheckMapper(TimeManagerImpl(object : CurrencyLocaleInfo {}), strings)

        // The result is destructured by position, so the active check is expected first, as in the
        // input list.
        val (active, archival) = mapper.mapChecks(
            listOf(check(null, BlikCheckStatusModel.ACTIVE), check("Gift", BlikCheckStatusModel.REALIZED))
        )

        active as BlikCheck.ActiveBlikCheck
        // With no title, the number stands in, split into groups of three: 123456789 becomes 123
        // 456 789.
        assertEquals("123 456 789", active.title)
        assertEquals("123 456 789", active.number)
        archival as BlikCheck.ArchivalBlikCheck
        assertEquals("Gift", archival.title)
        assertEquals(BlikCheckStatusUiModel.REALIZED, archival.status)
        // A date not in the expected input format would come out as "".
        assertTrue(active.creationDate.isNotEmpty())
    }
}
