/*
 * Builds TellaNexSharedViewModel instances from thirteen dependencies, using the dagger Factory
 * contract. The constructor only stores one javax.inject Provider per dependency. get() then asks
 * every provider for its value and passes the results to newInstance, which calls the view model's
 * constructor with named arguments. The order of calls is create (or the constructor) first, then
 * get for each view model wanted. Keeping providers instead of values means no dependency is
 * looked up until a view model is actually requested.
 */
package com.calnono.one.tellanex.ui.feature

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import globalposition.alerts.GlobalPositionAlertManager
import analytics2.AnalyticsTracker
import app.navigation.backstack.BackstackResolver
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.GetTellaNexAppConfigModelUseCase
import com.calnono.one.domain.usecase.GetTellaNexDataUseCase
import com.calnono.one.domain.usecase.GetTellaNexFooterUseCase
import com.calnono.one.domain.usecase.GetTellaNexHeaderUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.tellanex.ui.feature.menu.TellaNexLogoutPosition
import screen.tracking.ScreenTracker
import tellanex.sidebar.SidebarSectionMapper
import app.resources5.LocalizedStrings

/**
 * Each field is a Provider, not the dependency itself, so values are fetched on every get call.
 * Whether they are new or reused objects depends on the providers passed in. navigationResolver
 * yields a whole Set of BackstackResolver as one value, not a single resolver.
 */
class TellaNexSharedViewModelFactory(private val stringLoader: a_2<LocalizedStrings>, private val getTellaNexHeaderDataUseCase: a_2<GetTellaNexHeaderUseCase>, private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>, private val menuMapper: a_2<SidebarSectionMapper>, private val tellaNexLogoutPosition: a_2<TellaNexLogoutPosition>, private val trackerManager: a_2<AnalyticsTracker>, private val getTellaNexDataUseCase: a_2<GetTellaNexDataUseCase>, private val getTellaNexAppConfigModelUseCase: a_2<GetTellaNexAppConfigModelUseCase>, private val getTellaNexFooterUseCase: a_2<GetTellaNexFooterUseCase>, private val navigationResolver: a_2<Set<BackstackResolver>>, private val globalUserPrefsRepository: a_2<GlobalPositionAlertManager>, private val lanlaVioTrackingApi: a_2<ScreenTracker>, private val coreEventBus: a_2<CoreEventBus>) : e_2<TellaNexSharedViewModel> {
    override fun get(): TellaNexSharedViewModel {
        // Every call resolves all thirteen sources again and builds a new
        // TellaNexSharedViewModel; nothing here caches it, so callers wanting one shared
        // instance must keep the result.
        return newInstance(stringLoader = stringLoader.get(), getTellaNexHeaderDataUseCase = getTellaNexHeaderDataUseCase.get(), safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(), menuMapper = menuMapper.get(), tellaNexLogoutPosition = tellaNexLogoutPosition.get(), trackerManager = trackerManager.get(), getTellaNexDataUseCase = getTellaNexDataUseCase.get(), getTellaNexAppConfigModelUseCase = getTellaNexAppConfigModelUseCase.get(), getTellaNexFooterUseCase = getTellaNexFooterUseCase.get(), navigationResolver = navigationResolver.get(), globalUserPrefsRepository = globalUserPrefsRepository.get(), lanlaVioTrackingApi = lanlaVioTrackingApi.get(), coreEventBus = coreEventBus.get())
    }

    companion object {
        @JvmStatic
        fun create(stringLoader: a_2<LocalizedStrings>, getTellaNexHeaderDataUseCase: a_2<GetTellaNexHeaderUseCase>, safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>, menuMapper: a_2<SidebarSectionMapper>, tellaNexLogoutPosition: a_2<TellaNexLogoutPosition>, trackerManager: a_2<AnalyticsTracker>, getTellaNexDataUseCase: a_2<GetTellaNexDataUseCase>, getTellaNexAppConfigModelUseCase: a_2<GetTellaNexAppConfigModelUseCase>, getTellaNexFooterUseCase: a_2<GetTellaNexFooterUseCase>, navigationResolver: a_2<Set<BackstackResolver>>, globalUserPrefsRepository: a_2<GlobalPositionAlertManager>, lanlaVioTrackingApi: a_2<ScreenTracker>, coreEventBus: a_2<CoreEventBus>): TellaNexSharedViewModelFactory {
            // No provider's get is called here, so any exception a provider throws surfaces later
            // from get, not from create.
            return TellaNexSharedViewModelFactory(stringLoader, getTellaNexHeaderDataUseCase, safeFlowUseCaseDelegate, menuMapper, tellaNexLogoutPosition, trackerManager, getTellaNexDataUseCase, getTellaNexAppConfigModelUseCase, getTellaNexFooterUseCase, navigationResolver, globalUserPrefsRepository, lanlaVioTrackingApi, coreEventBus)
        }

        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings, getTellaNexHeaderDataUseCase: GetTellaNexHeaderUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, menuMapper: SidebarSectionMapper, tellaNexLogoutPosition: TellaNexLogoutPosition, trackerManager: AnalyticsTracker, getTellaNexDataUseCase: GetTellaNexDataUseCase, getTellaNexAppConfigModelUseCase: GetTellaNexAppConfigModelUseCase, getTellaNexFooterUseCase: GetTellaNexFooterUseCase, navigationResolver: Set<BackstackResolver>, globalUserPrefsRepository: GlobalPositionAlertManager, lanlaVioTrackingApi: ScreenTracker, coreEventBus: CoreEventBus): TellaNexSharedViewModel {
            // Named arguments bind each value to the constructor parameter with the same name.
            // Reordering TellaNexSharedViewModel's parameters leaves this call valid, but renaming
            // one breaks compilation here. Callers such as tests can pass hand-built values
            // directly and skip the providers.
            return TellaNexSharedViewModel(stringLoader = stringLoader, getTellaNexHeaderDataUseCase = getTellaNexHeaderDataUseCase, safeFlowUseCaseDelegate = safeFlowUseCaseDelegate, menuMapper = menuMapper, tellaNexLogoutPosition = tellaNexLogoutPosition, trackerManager = trackerManager, getTellaNexDataUseCase = getTellaNexDataUseCase, getTellaNexAppConfigModelUseCase = getTellaNexAppConfigModelUseCase, getTellaNexFooterUseCase = getTellaNexFooterUseCase, navigationResolver = navigationResolver, globalUserPrefsRepository = globalUserPrefsRepository, lanlaVioTrackingApi = lanlaVioTrackingApi, coreEventBus = coreEventBus)
        }
    }
}
