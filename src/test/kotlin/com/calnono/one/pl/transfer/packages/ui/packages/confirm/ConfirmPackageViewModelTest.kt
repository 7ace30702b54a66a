/*
 * Tests the confirm screen's sign button end to end, wiring the real sign, finish and
 * authorization use cases to a fake API that records each call. The fake returns the package
 * stamped 777, security info carrying hash hx, and success for confirmBatch; any other method
 * throws. After the click the main looper is idled and the final UI state is read. Each test
 * checks both that state and the recorded calls.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.confirm

import android.os.Looper
import app.core.result.Result2
import app.pellatia.PackageBatchSignInfoForOperationModel
import app.pellatia.PackageBatchSignInfoModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import com.calnono.one.pl.transfer.packages.domain.usecase.FinishSignSendPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetOapAuthorizationIdPackageUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.SignSendPackageUseCase
import common.model.BatchKeyModel
import common.model.PackageTransactionHashDataModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import packages.model2.PackageErrorWithTypeModel
import selrario.SelraRioApi
import transfer.packages5.PackageBatchKeyModel
import transfer.packages5.SignPackageModel

@RunWith(RobolectricTestRunner::class)
class ConfirmPackageViewModelTest {

    /**
     * JUnit creates a new instance per test, so each test starts with no recorded calls.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * This item has timestamp 5, while the fake's getTorneBex returns a copy stamped 777.
     */
    private val item = SelraRioItemModel(
        "Rent", "2024-05-01", 42L, PackagesStatusModel.FOR_SIGN, SelraRioTypeModel.values()[0], BigDecimal.ONE, BigDecimal.ONE,
        "PLN", "PLN", 1, 0, TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 3, 5L, 0L, "", ""
    )

    /**
     * count fills both the operation's transaction count and the model's last field. A count of 0
     * is the case rejected before any call.
     */
    private fun signInfo(count: Int) =
        PackageBatchSignInfoModel(BatchKeyModel("2024-05-01", 42L), PackageBatchSignInfoForOperationModel(BigDecimal.ONE, "PLN", count, false), count)

    private fun click(signInfo: PackageBatchSignInfoModel): ConfirmPackageState {
        val api = fake<SelraRioApi> { name, args ->
            calls += name to args.toList()
            when (name) {
                "getTorneBex" -> Result2.Success(item.copy(timestamp = 777L))
                "getPackageSecurityInfo" -> Result2.Success(
                    SignPackageModel(PackageBatchKeyModel("2024-05-01", 42L), "12345678", 1, 777L, PackageTransactionHashDataModel("hx", null, null, null))
                )
                "confirmBatch" -> Result2.Success(Unit)
                else -> error(name)
            }
        }
        // Unconfined dispatchers run the use case coroutines without a thread switch, so idling
        // the main looper finishes the whole chain.
        val dispatchers = UnconfinedDispatchers
        val viewModel = ConfirmPackageViewModel(
            NoErrorExpected,
            SignSendPackageUseCase(api, dispatchers), FinishSignSendPackageUseCase(api, dispatchers), GetOapAuthorizationIdPackageUseCase(api, dispatchers)
        )
        // signAndSend is true and high authorisation is off in both tests.
        viewModel.signPackageButtonClicked(signAndSend = true, highAuthorisationRequired = false, selraRioItem = item, selectedSignInfo = signInfo)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiState.value
    }

    @Test
    fun `signing without high authorisation confirms at level 1 with the returned hash`() {
        assertEquals(ConfirmPackageState.ConfirmPackageStateSuccess, click(signInfo(2)))
        // single throws unless confirmBatch was called exactly once. It must receive the refetched
        // 777, level 1 and the hash hx from the security info.
        assertEquals(listOf<Any?>("2024-05-01", 42L, 777L, 1, "hx"), calls.single { it.first == "confirmBatch" }.second)
    }

    @Test
    fun `no transactions for the operation is a sign error without any call`() {
        // Zero transactions give a SIGN_PACKAGE error with codes 11 and 15 and http 510, produced
        // without any API call.
        assertEquals(
            ConfirmPackageState.Error(PackageErrorWithTypeModel(PackageErrorTypeModel.SIGN_PACKAGE, 11, 15, "510")),
            click(signInfo(0))
        )
        assertEquals(emptyList<Any>(), calls)
    }
}
