/*
 * Builds the packages mapper over fake strings and checks the status and recipient rows it builds
 * for one payroll package awaiting signature. The fake returns text that names the resource id it
 * was asked for, so each assert shows which resource a row used.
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
import org.junit.Assert.assertEquals
import org.junit.Test

/** The package summary's status row shows the package status, the recipient row its type. */
class PackageSummaryRowsTest {

    /**
     * getString returns "s" plus the id, and any other call returns "f" plus its first argument,
     * so plain and formatted lookups can be told apart.
     */
    private val strings = fake<LocalizedStrings> { n, a ->
        when (n) { "getString" -> "s${a[0]}"; else -> "f${a[0]}" }
    }

    /**
     * The time manager fake is given no behaviour, so these two rows are expected to be built
     * without it.
     */
    private val mapper = PackagesMapperFactory.newInstance(strings, DateStringFormatter(strings),
        fake<TimeManager>())

    @Test
    fun statusRowShowsTheStatus() {
        val item = SelraRioItemModel(
            "P1", "20240501", 1L, PackagesStatusModel.FOR_SIGN, SelraRioTypeModel.PAYROLL, BigDecimal.TEN, BigDecimal.ONE, "PLN", "PLN", 5, 0,
            TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 1, 0L, 77L, "", ""
        )
        val status = mapper.buildStatusRow(item)
        val recipient = mapper.buildRecipientRow(item)

        // The title is the fixed payment-status label and the subtitle is the label for the
        // FOR_SIGN status.
        assertEquals("s${ResourceIds.string_summary_detail_item_payment_status}", status.title)
        assertEquals("s${ResourceIds.string_package_for_sign_status}", status.subTitle)
        // The recipient row's subtitle is the label for the PAYROLL type, not a recipient name.
        assertEquals("s${ResourceIds.string_package_payroll_type}", recipient.subTitle)
    }
}
