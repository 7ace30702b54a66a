/*
 * Checks toPreviewModel on individual limit edits: unchanged limits drop out and changed ones
 * carry the new limit with what remains to spend.
 */
package sendmoney.balance

import app.validation.Validatable
import limit.edit.LimitEditSummaryItem
import limit.edit.LimitsEditSummaryModel
import limits.edit.IndividualLimitsEditModel
import limits.edit.LimitEditItem
import org.junit.Assert.assertEquals
import org.junit.Test

class BalanceUtilsTest {
    /**
     * Arguments are the typed value, the original limit and the remaining amount; the trailing
     * fixed arguments are the same for every item.
     */
    private fun item(input: String, original: String, remaining: String) = LimitEditItem(
        Validatable(input.toBigDecimal()), original.toBigDecimal(), remaining.toBigDecimal(),
        null, null, true, false, false
    )

    @Test
    fun previewHoldsOnlyChangedLimitsWithWhatIsLeftToSpend() {
        val preview = IndividualLimitsEditModel(
            mobileApp = item("800", "1000", "400"),
            trustedRecipients = item("100.00", "100", "50"),
            onlineBanking = item("300", "1000", "200"),
            showInfo = false
        ).toPreviewModel()

        // Mobile app: the limit drops by 200 (1000 to 800), so 400 remaining becomes 200. Online
        // banking: it drops by 700, and 200 minus 700 is negative, which is expected as zero.
        // Trusted recipients "100.00" against "100" counts as unchanged, so it is null.
        assertEquals(
            LimitsEditSummaryModel(
                mobileApp = LimitEditSummaryItem("800".toBigDecimal(), "200".toBigDecimal()),
                trustedRecipients = null,
                onlineBanking = LimitEditSummaryItem("300".toBigDecimal(), java.math.BigDecimal.ZERO)
            ),
            preview
        )
    }
}
