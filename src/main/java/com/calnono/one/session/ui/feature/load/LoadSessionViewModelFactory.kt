/*
 * Builds LoadSessionViewModel instances from eleven injected dependencies, following the Dagger
 * Factory shape. The class holds a javax.inject Provider for each dependency and resolves them
 * only when get() is called. It then passes the resolved values to newViewModel, which calls the
 * ViewModel constructor. The companion's create builds the factory from providers, and
 * newViewModel can also be called directly with ready values, skipping providers.
 */
package com.calnono.one.session.ui.feature.load

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateCandidatesUseCase
import com.calnono.one.domain.feature.gartaza.usecase.LoadPrivateZenveVelVarsUseCase
import com.calnono.one.domain.feature.session.usecase.GetDorsaVikTypeUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.session.domain.usecase.CompleteSessionUseCase
import com.calnono.one.session.domain.usecase.LoadAppConsentsUseCase
import com.calnono.one.session.domain.usecase.SetUserMetricsUseCase
import com.calnono.one.session.domain.usecase.UserKidStateUseCase

/**
 * Only providers are stored, so building the factory resolves nothing. Each get() asks every
 * provider again, and whether that returns a shared or a new instance depends on the provider's
 * own binding.
 */
class LoadSessionViewModelFactory(
    private val loadSessionDataUseCase: a_2<UserKidStateUseCase>,
    private val loadPrivateZenveVelVarsUseCase: a_2<LoadPrivateZenveVelVarsUseCase>,
    private val loadPrivateCandidates: a_2<LoadPrivateCandidatesUseCase>,
    private val completeSessionUseCase: a_2<CompleteSessionUseCase>,
    private val setUserMetricsUseCase: a_2<SetUserMetricsUseCase>,
    private val sessionEvent: a_2<SessionEventBus>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val getDorsaVikTypeUseCase: a_2<GetDorsaVikTypeUseCase>,
    private val getNavigationUseCase: a_2<GetNavigationUseCase>,
    private val loadAppConsentsUseCase: a_2<LoadAppConsentsUseCase>,
    private val coreEventBus: a_2<CoreEventBus>,
) : e_2<LoadSessionViewModel> {

    /**
     * Each call creates a new LoadSessionViewModel, and the factory keeps no reference to what it
     * returns.
     */
    override fun get(): LoadSessionViewModel {
        // The providers are read in the order newViewModel declares its parameters. All eleven
        // parameter types differ, so putting two arguments in the wrong place fails to compile
        // instead of miswiring.
        return newViewModel(
            loadSessionDataUseCase.get(),
            loadPrivateZenveVelVarsUseCase.get(),
            loadPrivateCandidates.get(),
            completeSessionUseCase.get(),
            setUserMetricsUseCase.get(),
            sessionEvent.get(),
            safeFlowUseCaseDelegate.get(),
            getDorsaVikTypeUseCase.get(),
            getNavigationUseCase.get(),
            loadAppConsentsUseCase.get(),
            coreEventBus.get()
        )
    }

    companion object Creator {

        /**
         * Copies the providers into a new factory without calling get() on any of them.
         */
        @JvmStatic
        fun create(
            loadSessionDataUseCase: a_2<UserKidStateUseCase>,
            loadPrivateZenveVelVarsUseCase: a_2<LoadPrivateZenveVelVarsUseCase>,
            loadPrivateCandidates: a_2<LoadPrivateCandidatesUseCase>,
            completeSessionUseCase: a_2<CompleteSessionUseCase>,
            setUserMetricsUseCase: a_2<SetUserMetricsUseCase>,
            sessionEvent: a_2<SessionEventBus>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            getDorsaVikTypeUseCase: a_2<GetDorsaVikTypeUseCase>,
            getNavigationUseCase: a_2<GetNavigationUseCase>,
            loadAppConsentsUseCase: a_2<LoadAppConsentsUseCase>,
            coreEventBus: a_2<CoreEventBus>
        ): LoadSessionViewModelFactory = LoadSessionViewModelFactory(
            loadSessionDataUseCase,
            loadPrivateZenveVelVarsUseCase,
            loadPrivateCandidates,
            completeSessionUseCase,
            setUserMetricsUseCase,
            sessionEvent,
            safeFlowUseCaseDelegate,
            getDorsaVikTypeUseCase,
            getNavigationUseCase,
            loadAppConsentsUseCase,
            coreEventBus
        )

        /**
         * Passes already-resolved values straight to the LoadSessionViewModel constructor in the
         * same positional order, so any change to that constructor's parameters must be mirrored
         * here and in get().
         */
        @JvmStatic
        fun newViewModel(
            loadSessionDataUseCase: UserKidStateUseCase,
            loadPrivateZenveVelVarsUseCase: LoadPrivateZenveVelVarsUseCase,
            loadPrivateCandidates: LoadPrivateCandidatesUseCase,
            completeSessionUseCase: CompleteSessionUseCase,
            setUserMetricsUseCase: SetUserMetricsUseCase,
            sessionEvent: SessionEventBus,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getDorsaVikTypeUseCase: GetDorsaVikTypeUseCase,
            getNavigationUseCase: GetNavigationUseCase,
            loadAppConsentsUseCase: LoadAppConsentsUseCase,
            coreEventBus: CoreEventBus
        ): LoadSessionViewModel = LoadSessionViewModel(
            loadSessionDataUseCase,
            loadPrivateZenveVelVarsUseCase,
            loadPrivateCandidates,
            completeSessionUseCase,
            setUserMetricsUseCase,
            sessionEvent,
            safeFlowUseCaseDelegate,
            getDorsaVikTypeUseCase,
            getNavigationUseCase,
            loadAppConsentsUseCase,
            coreEventBus
        )
    }
}
