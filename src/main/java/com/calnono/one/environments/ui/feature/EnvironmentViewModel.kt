/*
 * Keeps the currently selected environment and public file for the UI, and exposes the lists to
 * pick from, all as LiveData. Two MediatorLiveData fields hold the selections; at creation they
 * subscribe to the environment and public-file lists, so each successful load sets the selection.
 * The change methods run a use case and, when it emits, overwrite the selection. Failures while
 * loading a list become a GlobalError state; failures while changing are dropped.
 */
package com.calnono.one.environments.ui.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.environments.domain.environment.ChangeEnvironmentUseCase
import com.calnono.one.environments.domain.environment.GetEnvironmentsUseCase
import com.calnono.one.environments.domain.publicfiles.ChangePublicFileUseCase
import com.calnono.one.environments.domain.publicfiles.GetPublicFilesEnvironmentsUseCase
import com.calnono.one.storage.persisteduser.CheckPersistedUserUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import labels.CodedLabel
import injection.config.AppScope
/**
 * Anvil adds this class to the ViewModel multibinding of AppScope.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class EnvironmentViewModel(
    private val environmentsUseCase: GetEnvironmentsUseCase,
    private val changeEnvironmentUseCase: ChangeEnvironmentUseCase,
    private val checkPersistedUserUseCase: CheckPersistedUserUseCase,
    private val getPublicFilesEnvironmentsUseCase: GetPublicFilesEnvironmentsUseCase,
    private val changePublicFileUseCase: ChangePublicFileUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
) : ViewModel() {

    // Observer wrapping a function; equality and hash follow the wrapped function.
    private class FunctionObserver(private val function: (EnvironmentState) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        /**
         * Returns the wrapped function, so two wrappers are compared by the functions they wrap.
         */
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            // MediatorLiveData.addSource compares observers when a source is added twice, so
            // wrappers around equal functions count as the same observer.
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        override fun hashCode() = functionDelegate.hashCode()

        /**
         * The cast holds because both sources wired in init emit only EnvironmentState values.
         */
        override fun onChanged(value: Any?) = function(value as EnvironmentState)
    }

    sealed class EnvironmentState {
        /**
         * selected is the current choice and environmentList holds every option, for environments
         * and for public files alike.
         */
        data class Success(val selected: CodedLabel, val environmentList: List<CodedLabel>) : EnvironmentState()
        data class GlobalError(val error: GlobalErrorType) : EnvironmentState()
    }

    private val _selectedEnvironment = MediatorLiveData<CodedLabel>()
    private val _selectedPublicFile = MediatorLiveData<CodedLabel>()

    init {
        // getEnvironments() builds a new LiveData on each call, so this source is separate from
        // one the UI gets by calling it.
        _selectedEnvironment.addSource(getEnvironments(), FunctionObserver(::updateSelectedEnvironment))
        _selectedPublicFile.addSource(getPublicFiles(), FunctionObserver(::updateSelectedPublicFile))
    }

    /**
     * A GlobalError leaves the last selected value as it was, which may be none yet.
     */
    private fun updateSelectedEnvironment(stateLiveData: EnvironmentState) {
        when (stateLiveData) {
            is EnvironmentState.Success -> _selectedEnvironment.value = stateLiveData.selected
            is EnvironmentState.GlobalError -> Unit
        }
    }

    private fun updateSelectedPublicFile(stateLiveData: EnvironmentState) {
        when (stateLiveData) {
            is EnvironmentState.Success -> _selectedPublicFile.value = stateLiveData.selected
            is EnvironmentState.GlobalError -> Unit
        }
    }

    // Errors while changing are ignored; the selection stays as it was.
    fun changeEnvironment(environment: CodedLabel) = changeEnvironmentUseCase.prepare(environment)
        .map {
            // Runs once for each value the change flow emits. asLiveData collects only while the
            // result is observed, so an unobserved call never updates the selection.
            _selectedEnvironment.value = environment
        }
        .catch { }
        .asLiveData(viewModelScope.coroutineContext)

    fun changePublicFiles(publicFile: CodedLabel) = changePublicFileUseCase.prepare(publicFile)
        .map {
            _selectedPublicFile.value = publicFile
        }
        .catch { }
        .asLiveData(viewModelScope.coroutineContext)

    fun getSelectedEnvironment(): LiveData<CodedLabel> = _selectedEnvironment

    /**
     * Destructuring needs the use case value to provide component1 and component2, taken as the
     * selected item and the list.
     */
    fun getEnvironments() = environmentsUseCase.prepare()
        .transform<_, EnvironmentState> { (selected: CodedLabel, environmentList: List<CodedLabel>) ->
            emit(EnvironmentState.Success(selected, environmentList))
        }.catch { throwable ->
            emit(EnvironmentState.GlobalError(globalErrorMapper.map(throwable)))
        }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits true when the persisted-user check emits false, and false otherwise.
     */
    fun getEnvironmentsAvailability(): LiveData<Boolean> = checkPersistedUserUseCase
        .prepare()
        .map { !it }
        .asLiveData(viewModelScope.coroutineContext)

    fun getSelectedPublicFile(): LiveData<CodedLabel> = _selectedPublicFile

    /**
     * Same mapping as getEnvironments, applied to the public-file use case.
     */
    fun getPublicFiles() = getPublicFilesEnvironmentsUseCase.prepare()
        .transform<_, EnvironmentState> { (selected: CodedLabel, environmentList: List<CodedLabel>) ->
            emit(EnvironmentState.Success(selected, environmentList))
        }.catch { throwable ->
            emit(EnvironmentState.GlobalError(globalErrorMapper.map(throwable)))
        }.asLiveData(viewModelScope.coroutineContext)
}
