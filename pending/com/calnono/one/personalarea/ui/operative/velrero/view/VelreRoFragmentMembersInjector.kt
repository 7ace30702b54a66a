/*
 * Writes dependencies into a VelreRoFragment: each companion function takes the fragment and one
 * value and assigns that value to a single field, with no checks or other side effects. The
 * functions are @JvmStatic, so Java or generated code can call them as static methods of the
 * class. None of them reads what another wrote, so the code needs no call order among them. The
 * target field is often named differently from the function and its parameter, so read the
 * assignment line to see which field is set.
 */
package com.calnono.one.personalarea.ui.operative.velrero.view

import analytics2.AnalyticsTracker
import app.config.SettingsStore
import app.contactless.flag.ContactlessFlag
import app.personaldata.display.CountryErrorHandler
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import com.calnono.one.evtarix.ui.EvtaRixManager
import dagger.MembersInjector
import magic.config.InputConfig

class VelreRoFragmentMembersInjector : MembersInjector<VelreRoFragment> {
    companion object {
        @JvmStatic
        fun injectAppConfig(instance: VelreRoFragment, appConfig: InputConfig.Input) {
            instance.appConfig = appConfig
        }

        @JvmStatic
        fun injectOperativeDecorator(instance: VelreRoFragment, velreRoOperativeDecorator: ContactlessFlag) {
            // The ContactlessFlag lands in errorMapper.
            instance.errorMapper = velreRoOperativeDecorator
        }

        @JvmStatic
        fun injectErrorHandler(instance: VelreRoFragment, personalAreaErrorHandler: CountryErrorHandler) {
            // The CountryErrorHandler is stored as logoutHandler.
            instance.logoutHandler = personalAreaErrorHandler
        }

        @JvmStatic
        fun injectSessionManager(instance: VelreRoFragment, sessionManager: SessionManager) {
            instance.sessionManager = sessionManager
        }

        @JvmStatic
        fun injectSharedData(instance: VelreRoFragment, sharedDataInterface: Store) {
            instance.stateStore = sharedDataInterface
        }

        @JvmStatic
        fun injectEvtaRixManager(
            instance: VelreRoFragment,
            evtaRixManager: EvtaRixManager,
        ) {
            instance.evtaRixManager = evtaRixManager
        }

        @JvmStatic
        fun injectStaticAppConfig(instance: VelreRoFragment, staticAppConfig: SettingsStore) {
            // The SettingsStore is stored in the presenter field.
            instance.presenter = staticAppConfig
        }

        @JvmStatic
        fun injectStringLoader(instance: VelreRoFragment, stringLoader: LocalizedStrings) {
            // The LocalizedStrings value goes into resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: VelreRoFragment, toolbarManager: OneTopBarManager) {
            // The OneTopBarManager goes into topBarManager.
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTracker(instance: VelreRoFragment, tracker: AnalyticsTracker) {
            instance.tracker = tracker
        }

        @JvmStatic
        fun injectViewModelFactory(instance: VelreRoFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
