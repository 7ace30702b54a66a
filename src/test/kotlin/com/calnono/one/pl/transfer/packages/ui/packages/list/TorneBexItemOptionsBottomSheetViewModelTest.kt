/*
 * Tests the package options sheet, whose six flags change with the id the API returns from
 * getLastBatchId.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.list

import com.calnono.flame.testing.fake
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTorneBexValueUseCase
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import selrario.SelraRioApi

class TorneBexItemOptionsBottomSheetViewModelTest {

    /**
     * The fake answers only getLastBatchId, returning currentUser; any other call throws.
     */
    private fun options(currentUser: Long, state: TransferStateModel) =
        TorneBexItemOptionsBottomSheetViewModel(GetTorneBexValueUseCase(
            fake<SelraRioApi> { n, _ ->
                check(n == "getLastBatchId") { n }; currentUser
            }
        )).apply {
            // The package is OPEN in both cases and carries 7L among its fields, the same value
            // the second case returns from the fake.
            updateState(SelraRioItemModel("Rent", "2024-05-01", 1, PackagesStatusModel.FOR_SIGN, SelraRioTypeModel.values()[0],
                BigDecimal.ONE, BigDecimal.ONE, "PLN", "PLN", 3, 0, TransferOperationModel.SIGN, null, state, 1, 0L, 7L, "", ""))
        }.state.value

    @Test
    fun `a package another user is signing can still be signed, not by the one signing it`() {
        // With 9 returned, the first three flags and the last two are true and only the fourth is
        // false.
        assertEquals(TorneBexItemOptionsBottomSheetState(true, true, true, false, true, true), options(9, TransferStateModel.OPEN))
        // With 7 returned, matching the package's 7L, the second and third flags turn off and the
        // others stay as in the first case.
        assertEquals(TorneBexItemOptionsBottomSheetState(true, false, false, false, true, true), options(7, TransferStateModel.OPEN))
    }
}
