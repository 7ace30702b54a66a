/*
 * Checks what SwitchesOneConfirmationViewModel.confirm does with the answer of
 * SwitchesRepository.resumeScenario. The viewModel helper wires both use cases over one fake
 * repository. It also adds stub operations whose buildSwitchesSummary returns a marker request,
 * and a summary provider that records each step it is asked for. It then sets the shared form as
 * infoWrapper, so the tests can read what confirm writes back. eventsOfConfirm subscribes, idles
 * the main looper, confirms and idles again. A successful scenario is stored on the form and
 * emitted. A SummaryError becomes a ConfirmOK with no SCA, and its country data is kept on the
 * form.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation

import android.os.Looper
import app.core.result.Result2
import app.markers.ScaScenarioRequest
import app.markers.SwitchStateRequest
import app.markers.SwitchesExecuteRequest
import app.sca.errors.ErrorState
import app.sendmoney.mapping.SummaryDataProvider
import app.store.MapStore
import app.summary.model.SendMoneyStep
import app.summary.model.SendMoneySummaryDataModel
import app.transfer.model.ReceiverData
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ConfirmInternalTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.internaltransfer.ExecuteSwitchUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.switches2.SwitchesOneOperations
import switches2.SwitchesRepository

@RunWith(RobolectricTestRunner::class)
class SwitchesOneConfirmationViewModelTest {
    private val dispatchers = UnconfinedDispatchers
    /**
     * The repository fake compares the request against this object by identity, so only the
     * request built by buildSwitchesSummary is accepted.
     */
    private val summaryRequest = object : ScaScenarioRequest {}
    /**
     * Each getSummaryData call appends its step; JUnit creates a new test instance per test
     * method, so the list starts empty in each test.
     */
    private val steps = mutableListOf<SendMoneyStep>()
    /**
     * The view model writes onto this same instance, so the tests assert on it directly after
     * confirm.
     */
    private val form = SwitchesOneSendForm(mutableListOf(), mutableListOf(), null, null, null, "EUR", emptyList(), null,
        null, null, null, null, null, null)

    private fun viewModel(answer: Result2<ScaScenarioModel, ErrorState>): SwitchesOneConfirmationViewModel {
        // check fails, with the method name as its message, for any call other than resumeScenario
        // with the marker; both use cases share this repository.
        val repository = fake<SwitchesRepository> { n, a ->
            check(n == "resumeScenario" && a[0] === summaryRequest) { n }; answer
        }
        // Only buildSwitchesSummary is expected; the other two builders throw if confirm ever
        // reaches them.
        val operations = object : SwitchesOneOperations {
            override fun buildSwitchesSummary(switchesOneInfoWrapper: SwitchesOneSendForm) = summaryRequest
            override fun buildSwitchesSubmission(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchStateRequest = error("unused")
            override fun buildSwitchesConfirmation(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchesExecuteRequest = error("unused")
        }
        // Returns an empty summary model and records which step was asked for, so the test can
        // check that only Confirm was requested.
        val summary = object : SummaryDataProvider {
            override fun getSummaryData(
                operativeListType: SendMoneyStep,
                labelFocusRequester: androidx.compose.ui.focus.FocusRequester?,
                showPdf: (String) -> Unit,
                goToSelectionStep: (() -> Unit)?,
                goToStep: ((app.stepper.StepImpl<out app.stepper.Step>) -> Unit)?
            ) = SendMoneySummaryDataModel().also { steps += operativeListType }
        }
        // infoWrapper is set in apply after construction, so the form is in place before any test
        // calls confirm.
        return SwitchesOneConfirmationViewModel(
            NoErrorExpected,
            MapStore(),
            ConfirmInternalTransferUseCase(repository, dispatchers),
            ExecuteSwitchUseCase(repository, dispatchers),
            operations,
            DownloadPdfDocumentUseCase(fake<app.storage.files.FileStore>(), dispatchers),
            LoadingViewModelManager(),
            summary
        ).apply { infoWrapper = form }
    }

    /**
     * The first idle starts the collector before confirm; the second runs the work confirm posts,
     * so every event it emits is collected.
     */
    private fun SwitchesOneConfirmationViewModel.eventsOfConfirm(): List<Any> {
        val events = mutableListOf<Any>()
        this.events.onEach { events += it }.launchIn(MainScope())
        shadowOf(Looper.getMainLooper()).idle()
        confirm()
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun confirmedSwitchKeepsItsScenarioOnTheForm() {
        val scenario = ScaScenarioModel.OtpSca()
        val viewModel = viewModel(Result2.Success(scenario))
        assertEquals(listOf<Any>(SwitchesOneConfirmationViewModel.UiEvent.ConfirmOK(scenario)), viewModel.eventsOfConfirm())
        // assertSame shows that the scenario object from the repository is stored on the form as
        // it is, not rebuilt.
        assertSame(scenario, form.scaScenario)
        assertEquals(listOf<SendMoneyStep>(SendMoneyStep.Confirm), steps)
    }

    @Test
    fun summaryErrorGoesOnWithNoScaAndKeepsTheCountryData() {
        val country = object : ReceiverData {}
        // ErrorState.SummaryError wraps the receiver data; confirm treats it as a success with no
        // SCA step rather than as an error.
        val events = viewModel(Result2.Failure(ErrorState.SummaryError(country))).eventsOfConfirm()
        assertEquals(listOf<Any>(SwitchesOneConfirmationViewModel.UiEvent.ConfirmOK(ScaScenarioModel.NoScaValidation())), events)
        // The exact receiver data object from the error ends up in extraInfo, where the summary
        // screen can read it.
        assertSame(country, form.extraInfo)
    }
}
