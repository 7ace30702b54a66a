/*
 * Tests the removal operative view model after the start dialog has stored an SCA scenario in the
 * shared MapStore. The executor fake returns that scenario from execute. So initOap followed by
 * execute should move the state to OAPLaunched, emit GoToOap and then OperativeSuccess, both
 * carrying the scenario, and leave a ToastData in the store. Effects are collected on MainScope,
 * and the main looper is drained after each step so posted work finishes before the checks.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import android.os.Looper
import app.core.result.Result2
import app.resources5.LocalizedStrings
import app.sca.scenario2.ScaScenarioExecutor
import app.store.MapStore
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ExecuteRemoveStandingOrderUseCaseV2
import domain.error.DomainError
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteStandingOrderOapViewModelTest {
    /**
     * One scenario instance serves as the stored scenario, the executor result and the expected
     * effect payload, so equality ties all three together.
     */
    private val scenario = ScaScenarioModel.OtpSca()
    private val store = MapStore()
    /**
     * Every string lookup returns the same text.
     */
    private val strings = fake<LocalizedStrings> { _, _ ->
        "Standing order deleted"
    }

    private fun viewModel() = DeleteStandingOrderOapViewModel(
        ExecuteRemoveStandingOrderUseCaseV2(object : ScaScenarioExecutor {
            override fun execute(): Result2<ScaScenarioModel, DomainError> = Result2.Success(scenario)
            // Throws if the removal asks for the scenario result instead of executing it.
            override fun getScenarioResult(): Result2<ScaScenarioModel, DomainError> = error("unused")
        }, UnconfinedDispatchers),
        store,
        NoErrorExpected,
        LoadingViewModelManager(),
        strings
    )

    @Test
    fun oapOpensWithTheScenarioTheStartDialogStoredAndRemovalEndsWithTheToast() {
        // What DeleteStandingOrderStartDialogViewModel.preloadData puts in the shared store.
        store.put(ScaScenarioHolder::class.java.canonicalName!!, ScaScenarioHolder().apply { scaScenario = scenario })
        val viewModel = viewModel()
        val effects = mutableListOf<DeleteStandingOrderOapViewModel.Effect>()
        // Subscribed before initOap so that no effect is missed.
        viewModel.effects.onEach { effects += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()

        // Called in this order to match the expected effects, with GoToOap before
        // OperativeSuccess.
        viewModel.initOap()
        viewModel.execute()
        shadowOf(Looper.getMainLooper()).idle()

        // After execute the state stays OAPLaunched.
        assertEquals(DeleteStandingOrderOapViewModel.OapState.OAPLaunched, viewModel.state.value)
        assertEquals(
            listOf(
                DeleteStandingOrderOapViewModel.Effect.GoToOap(scenario),
                DeleteStandingOrderOapViewModel.Effect.OperativeSuccess(scenario)
            ),
            effects
        )
        // Only checks that a toast exists under ToastData's canonical name, not its text.
        assertNotNull(store.get<ToastData>(ToastData::class.java.canonicalName!!))
    }
}
