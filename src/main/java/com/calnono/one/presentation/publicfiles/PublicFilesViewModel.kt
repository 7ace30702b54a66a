/*
 * Exposes the progress of loading public files as a read-only state flow. load() runs the use
 * case's flow in the view model's scope, copying each emitted LoadState into that state, and does
 * nothing while a run is still active.
 */
package com.calnono.one.presentation.publicfiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.repository.publicfiles.LoadPublicFilesUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PublicFilesViewModel(
	private val loadPublicFilesUseCase: LoadPublicFilesUseCase,
	private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

	private var loadJob: Job? = null

	private val mutableState = MutableStateFlow<LoadPublicFilesUseCase.LoadState>(LoadPublicFilesUseCase.LoadState.Idle)
	val state = mutableState.asStateFlow()

	fun load() {
		// A run counts as active only when a job exists and is not completed; a finished, failed
		// or cancelled job lets a new run start.
		val isLoading = loadJob != null && loadJob?.isCompleted == false
		if (!isLoading) {
			loadJob = loadPublicFilesUseCase.safePrepare(
				input = Unit,
				onGenericError = {},
				onNetworkUnavailable = {}
			).onStart {
				// Resets to Idle as collection begins, clearing whatever the previous run left.
				mutableState.value = LoadPublicFilesUseCase.LoadState.Idle
			}.onEach {
				mutableState.value = it
			}.catch {
				mutableState.value = LoadPublicFilesUseCase.LoadState.AllFinished
			}.launchIn(viewModelScope)
		}
	}
}
