package com.calnono.one.rallatix.ui.feature.details

import android.os.Looper
import app.core.result.Result2
import app.rallatix.repository.RallaTixRepository
import app.savings.detail.QuavaVioMainData
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionsModel
import app.savings.model.SavingTransactionModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioDetailUseCase
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionsUseCase
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.calnono.one.rallatix.domain.usecase.QuavaVioFlowUseCase
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioAliasUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class QuavaVioDetailViewModelTest {

    @Test
    fun theDetailAddsTheServerDataAndThePendingAmountAndASavedAliasIsShown() {
        val pending = AmountModel(BigDecimal.TEN)
        val contribution = AmountModel(BigDecimal.ONE)
        val selected = QuavaVioModel("S1", "ES00", "Old", AmountModel())
        val transaction = SavingTransactionModel("T1", null, null, null, null, null, null, null, null)
        val repository = fake<RallaTixRepository> { name, _ ->
            when (name) {
                "getSelectedQuavaVio" -> selected
                "getQuavaVioDetail" -> Result2.Success(QuavaVioMainData(contribution, null, 2.5f, "Goal"))
                "getRallaTixTransactions" -> Result2.Success(QuavaVioTransactionsModel(listOf(transaction), pending = pending))
                "getQuavaVioByAlias" -> Result2.Success(Unit)
                else -> error(name)
            }
        }
        val io = UnconfinedIoDispatchers
        val extra = QuavaVioExtraDetails(accountHolders = listOf("Ann"))
        val viewModel = QuavaVioDetailViewModel(
            GetSelectedQuavaVioUseCase(io, repository),
            object : QuavaVioFlowUseCase(io) { override fun buildFlow(quavaVio: QuavaVioModel) = flowOf(extra) },
            GetQuavaVioTransactionsUseCase(repository, io),
            GetQuavaVioDetailUseCase(repository, io),
            SetQuavaVioAliasUseCase(repository, io),
            NoErrorExpected,
            LoadingViewModelManager(),
            fake(),
            fake()
        )
        val results = mutableListOf<QuavaVioDetailViewModel.AliasResult>()
        viewModel.aliasResults.onEach { results += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()

        val shown = selected.copy(contributionToDate = contribution, interestRate = 2.5f, productName = "Goal", pendingBalance = pending)
        assertEquals(QuavaVioDetailViewModel.ViewState.Data(shown, extra), viewModel.state.value)

        viewModel.setAlias("New")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(QuavaVioDetailViewModel.ViewState.Data(shown.copy(alias = "New"), extra), viewModel.state.value)
        assertEquals(listOf(QuavaVioDetailViewModel.AliasResult.AliasSuccess("New")), results)
    }
}
