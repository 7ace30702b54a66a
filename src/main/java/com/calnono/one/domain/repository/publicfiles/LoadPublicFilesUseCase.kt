/*
 * Refreshes the app's public files and reports progress as a single flow of states. prepareFlow
 * merges eight loader flows and collects them concurrently, so states arrive in the order the
 * loaders finish, not the order they are listed. Each loader suspends on one repository call and
 * then emits a state: app config emits AppConfigFinished and the other seven emit PartialFinish.
 */
package com.calnono.one.domain.repository.publicfiles

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class LoadPublicFilesUseCase(
    private val publicFilesRepository: PublicFilesRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, LoadPublicFilesUseCase.LoadState>(dispatcherProvider) {

    /**
     * AllFinished and Idle are never emitted in this class.
     */
    sealed interface LoadState {
        data object AppConfigFinished : LoadState
        data object PartialFinish : LoadState
        data object AllFinished : LoadState
        data object Idle : LoadState
    }

    /**
     * The Unit input is ignored and every loader keeps its always-true default condition, so one
     * collection yields exactly eight states: one AppConfigFinished and seven PartialFinish. If
     * any repository call throws, the merged flow ends and the loaders still running are
     * cancelled.
     */
    override fun prepareFlow(input: Unit): Flow<LoadState> = merge(
        appConfig(),
        accountsInfo(),
        faqs(),
        loadingTips(),
        offers(),
        zenveVelConfig(),
        rules(),
        dorteRel()
    )

    // Each loader only refreshes its file when the condition holds, but always emits its state.
    fun appConfig(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        // The condition runs inside the flow builder, so it is checked when the flow is collected,
        // not when appConfig is called.
        if (condition.invoke()) {
            publicFilesRepository.refreshAppConfig()
        }
        // This is emitted only after the refresh returns, so it marks completion rather than a
        // start.
        emit(LoadState.AppConfigFinished)
    }

    fun offers(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateOffers()
        }
        emit(LoadState.PartialFinish)
    }

    fun rules(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateRules()
        }
        emit(LoadState.PartialFinish)
    }

    fun faqs(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateFaqs()
        }
        emit(LoadState.PartialFinish)
    }

    fun accountsInfo(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateAccountsInfo()
        }
        emit(LoadState.PartialFinish)
    }

    fun zenveVelConfig(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateZenveVelConfig()
        }
        emit(LoadState.PartialFinish)
    }

    fun loadingTips(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateLoadingTips()
        }
        emit(LoadState.PartialFinish)
    }

    fun dorteRel(
        condition: () -> Boolean = { true }
    ): Flow<LoadState> = flow {
        if (condition.invoke()) {
            publicFilesRepository.updateDorteRel()
        }
        // Each new collection checks the condition and calls the repository again.
        emit(LoadState.PartialFinish)
    }

}
