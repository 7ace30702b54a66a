package com.calnono.one.helloworld.ui.feature.sample.flows

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.helloworld.domain.usecase.GetSampleUseCase
import com.calnono.one.helloworld.ui.feature.sample.flows.FlowsSectionViewModel.UiState.FlowError
import com.calnono.one.helloworld.ui.feature.sample.flows.FlowsSectionViewModel.UiState.Idle
import com.calnono.one.helloworld.ui.feature.sample.flows.FlowsSectionViewModel.UiState.Loading
import com.calnono.one.helloworld.ui.feature.sample.flows.FlowsSectionViewModel.UiState.Success
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class FlowsSectionViewModel(
	private val useCase: GetSampleUseCase
) : ViewModel() {

	private val mutableState = MutableStateFlow<UiState>(Idle)
	private var firstDelay = 0L
	private var secondDelay = 0L
	private var thirdDelay = 0L

	/**
	 * Creates a flow that emits the input flow and catches any errors if condition is true
	 * @receiver
	 * Input flow to emit and catch
	 * @param condition
	 * Boolean indicating whether the flow should catch errors
	 * @return
	 * Flow that emits the input flow and catches any errors if condition is true
	 */
	private fun <T> Flow<T>.catchIf(condition: Boolean, action: () -> Unit) = run {
		// catch swallows the error and completes the flow; the cause is not passed to action. When
		// false the flow is returned unchanged.
		if (condition) {
			catch { action() }
		} else this
	}


	/**
	 * Merges the three sample flows; the third one is created without a text
	 * @param stopInErrorCase
	 * Boolean indicating whether the flow should stop emitting and notify the error
	 * @return
	 * Merged flow that catches errors per flow, or as a whole if stopInErrorCase is true
	 */
	private fun createFlows(stopInErrorCase: Boolean): Flow<GetSampleUseCase.SampleOutput> {
		// Without stopInErrorCase each flow catches its own error: the failed one completes and
		// reports FlowError with its number, while the others keep emitting.
		return mergeFlows(
			stopInErrorCase,
			useCase.prepare(GetSampleUseCase.SampleInput(delay = firstDelay, "flow1 - delay: $firstDelay", flow = 1))
				.catchIf(condition = !stopInErrorCase) {
					mutableState.value = FlowError(flow = 1)
				},
			useCase.prepare(GetSampleUseCase.SampleInput(delay = secondDelay, message = "flow2 - delay: $secondDelay", flow = 2))
				.catchIf(condition = !stopInErrorCase) {
					mutableState.value = FlowError(flow = 2)
				},
			useCase.prepare(GetSampleUseCase.SampleInput(delay = thirdDelay, message = null, flow = 3)).catchIf(condition = !stopInErrorCase) {
				mutableState.value = FlowError(flow = 3)
			}
		)
	}

	/**
	 * Merges the three sample flows like createFlows
	 * Here the third flow also gets a text
	 */
	private fun createLabeledFlows(stopInErrorCase: Boolean): Flow<GetSampleUseCase.SampleOutput> {
		// Differs from createFlows only in giving flow 3 a text.
		return mergeFlows(
			stopInErrorCase,
			flows = *arrayOf(
				useCase.prepare(GetSampleUseCase.SampleInput(delay = firstDelay, "flow1 - delay: $firstDelay", flow = 1))
					.catchIf(condition = !stopInErrorCase) {
						mutableState.value = FlowError(flow = 1)
					},
				useCase.prepare(GetSampleUseCase.SampleInput(delay = secondDelay, "flow2 - delay: $secondDelay", flow = 2))
					.catchIf(condition = !stopInErrorCase) {
						mutableState.value = FlowError(flow = 2)
					},
				useCase.prepare(GetSampleUseCase.SampleInput(delay = thirdDelay, "flow3 - delay: $thirdDelay", flow = 3))
					.catchIf(condition = !stopInErrorCase) {
						mutableState.value = FlowError(flow = 3)
					}
			)
		)
	}

	private fun mergeFlows(
		stopInErrorCase: Boolean,
		vararg flows: Flow<GetSampleUseCase.SampleOutput>
	): Flow<GetSampleUseCase.SampleOutput> {
		// With stopInErrorCase the single flows have no catch, so the first failure cancels the
		// whole merge and the state becomes Loading, not FlowError.
		return merge(*flows).catchIf(stopInErrorCase) {
			mutableState.value = Loading
		}
	}

	fun getState(): StateFlow<UiState> = mutableState.asStateFlow()

	fun launch(
		stopInErrorCase: Boolean,
		success: Boolean,
		firstDelay: Long,
		secondDelay: Long,
		thirdDelay: Long
	) {
		// The delays must be stored before the flows are built, because createFlows and
		// createLabeledFlows read these fields.
		this.firstDelay = firstDelay
		this.secondDelay = secondDelay
		this.thirdDelay = thirdDelay
		val flowToEmit = if (success) {
			createLabeledFlows(stopInErrorCase)
		} else {
			createFlows(stopInErrorCase)
		}
		// Each call starts a new collection in viewModelScope; collections from earlier calls are
		// not cancelled and still write to the same state.
		flowToEmit
			.onEach {
				// Every emission overwrites the state, so Success shows the flow that emitted
				// last.
				mutableState.value = Success(flow = it.flow)
			}
			.launchIn(viewModelScope)
	}

	sealed class UiState {
		object Idle : UiState()
		object Loading : UiState()
		data class Success(val flow: Int) : UiState()
		data class FlowError(val flow: Int) : UiState()
	}
}
