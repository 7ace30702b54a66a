/*
 * Backs a limits preview screen by collecting the limits use case into a single State flow. On
 * start of each collection it sets a loading or refreshing flag, then replaces the state with
 * either the mapped limits or a mapped error. The user's name is fetched only when the limits are
 * mini-company data. A timestamp written on each success lets refreshLimitsIfStale skip reloads
 * until the configured number of minutes has passed.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.pl.domain.extensions.safePrepareWithErrorHandler
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsUseCase
import com.calnono.one.pl.quadazo.domain.usecase.LoadZensaBexConfigUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import limits.errors.QuadaZoErrorMapper
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.limits.MiniCompanyLimitsDataModel
import app.limits.mapping.LimitsMapper
import app.limits.model.LimitsDto
import result.DataResult
import injection.config.AppScope
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class LimitsPreviewViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val limitsUseCase: GetLimitsUseCase,
    private val userDataUseCase: GetUserDataUseCase,
    private val advisorConfigUseCase: LoadZensaBexConfigUseCase,
    private val modelMapper: LimitsMapper,
    private val errorMapper: QuadaZoErrorMapper,
    private val appConfig: SettingsStore
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val limits: LimitsDto? = null,
        val userNameAndSurname: String? = null,
        val error: GlobalErrorType? = null
    )

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * Starts at zero, so the first staleness check sees a huge elapsed time and always refreshes.
     */
    private var lastRefreshTime = 0L
    private val refreshTimeMinutes: Int = loadRefreshTime()

    /**
     * Uses 15 both as the store's default and when the store returns null.
     */
    private fun loadRefreshTime(): Int = appConfig.getInt("dailyLimitsRefreshTime", 15) ?: 15

    private fun fetchLimits(refresh: Boolean) {
        // Any error caught here replaces the whole state, so loaded limits and the user name are
        // dropped.
        limitsUseCase.safePrepareWithErrorHandler { error ->
            mutableState.value = State(error = error)
        }.onStart {
            // A refresh keeps the current limits on screen and only raises the flag, while an
            // initial load starts from a fresh state.
            if (refresh) {
                mutableState.update { it.copy(isRefreshing = true) }
            } else {
                mutableState.value = State(isLoading = true)
            }
        }.onEach { result ->
            when(result) {
                is DataResult.Success -> {
                    // The timestamp is recorded before waiting for the user name.
                    lastRefreshTime = System.currentTimeMillis()
                    // The user's name is only shown for mini-company limits
                    val userName = (result.data as? MiniCompanyLimitsDataModel)?.let {
                        // first() suspends this step until the user data flow emits once; for
                        // other limit types the name stays null.
                        observeUserNameAndSurname().first()
                    }
                    // Building a new State also clears isLoading, isRefreshing and any earlier
                    // error.
                    mutableState.value = State(
                        limits = modelMapper.mapLimits(result.data),
                        userNameAndSurname = userName
                    )
                }

                is DataResult.Failure -> {
                    mutableState.value = State(error = errorMapper.mapToGlobalErrorType(result.error))
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun observeUserNameAndSurname() = userDataUseCase.safePrepare()
        .map {
            // A null name becomes an empty string, so the mini-company state carries a non-null
            // name.
            it.nameAndSurname.toAliasCamelCase().orEmpty()
        }

    /**
     * Minutes are truncated and the comparison is strict: with a limit of 15, 15 min 59 s elapsed
     * gives 15, which is not stale, while 16 min is.
     */
    private fun shouldRefresh() =
        (System.currentTimeMillis() - lastRefreshTime)
            .toDuration(DurationUnit.MILLISECONDS)
            .inWholeMinutes > refreshTimeMinutes

    fun loadLimits() = fetchLimits(refresh = false)

    fun loadZensaBexConfig() {
        // Emitted values are not stored; the flow is only collected in the view model scope.
        advisorConfigUseCase.safePrepare().launchIn(viewModelScope)
    }

    fun refreshLimitsIfStale() {
        // Calls made within the refresh window do nothing.
        if (shouldRefresh()) fetchLimits(refresh = true)
    }

    companion object
}
