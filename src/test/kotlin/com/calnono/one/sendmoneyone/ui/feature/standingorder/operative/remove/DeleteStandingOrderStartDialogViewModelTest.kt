/*
 * Drives the start dialog view model through setUp with an executor whose getScenarioResult
 * returns each test's answer, and records the events it emits. The shared store connects the
 * dialog to the operative: tests read back the ScaScenarioHolder stored under its class's
 * canonical name. Events are collected from before setUp, and the main looper is drained after
 * subscribing and again after setUp, so the returned list holds every posted event.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import android.os.Looper
import app.core.result.Result2
import app.sca.scenario2.ScaScenarioExecutor
import app.store.MapStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.SetUpRemoveStandingOrderUseCaseV2Factory
import domain.error.DomainError
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start dialog of removing a standing order, built by its factory over the real set-up use case: a scenario that
 * needs a signature is handed to the operative through the shared store; one that needs none ends the removal at
 * once; a failed set-up shows the generic error.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteStandingOrderStartDialogViewModelTest {
    /**
     * There is one store per test instance. The second test calls start twice on it, so its null
     * checks show that neither answer wrote a scenario.
     */
    private val store = MapStore()

    private fun start(answer: Result2<ScaScenarioModel, DomainError>): List<DeleteStandingOrderStartDialogViewModel.Event> {
        val executor = object : ScaScenarioExecutor {
            // execute throws, so set-up may only read the scenario result.
            override fun execute(): Result2<ScaScenarioModel, DomainError> = error("the start dialog only reads the scenario")
            override fun getScenarioResult(): Result2<ScaScenarioModel, DomainError> = answer
        }
        // Built with the generated factories, with each dependency wrapped in a Provider.
        val viewModel = DeleteStandingOrderStartDialogViewModel_Factory.create(
            SetUpRemoveStandingOrderUseCaseV2Factory.create(Provider { executor }, Provider { UnconfinedDispatchers }),
            Provider { store },
            Provider { NoErrorExpected },
        ).get()
        val events = mutableListOf<DeleteStandingOrderStartDialogViewModel.Event>()
        // Subscribed before setUp so that early events are caught.
        viewModel.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.setUp()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    /**
     * Null when nothing was stored or the holder carries no scenario.
     */
    private fun storedScenario() =
        store.get<ScaScenarioHolder>(ScaScenarioHolder::class.java.canonicalName!!)?.scaScenario

    @Test
    fun aScenarioToSignIsStoredForTheOperativeBeforeItLoads() {
        val scenario = ScaScenarioModel.OtpSca()
        assertEquals(listOf(DeleteStandingOrderStartDialogViewModel.Event.LoadOperative), start(Result2.Success(scenario)))
        // The stored scenario equals the one the executor returned.
        assertEquals(scenario, storedScenario())
    }

    @Test
    fun noValidationEndsTheRemovalAndAFailureIsAGenericError() {
        assertEquals(
            listOf(DeleteStandingOrderStartDialogViewModel.Event.OperativeSuccess),
            start(Result2.Success(ScaScenarioModel.NoScaValidation())),
        )
        // NoScaValidation leaves no scenario in the store.
        assertNull(storedScenario())

        assertEquals(
            listOf(DeleteStandingOrderStartDialogViewModel.Event.GenericError),
            start(Result2.Failure(DomainError.GeneralError)),
        )
        // A failure also stores nothing and yields only GenericError.
        assertNull(storedScenario())
    }
}
