/*
 * Sets EvtaRelService's four dependency fields through static helpers, one field per helper. Each
 * helper writes its own field directly on the given instance, so the order of calls does not
 * matter. A repeated call replaces the earlier value.
 */
package com.calnono.one.pl.blik.ui.features.code.service

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.blik.domain.usecase.FetchEvtaRelUseCase
import dagger.MembersInjector
import app.resources5.LocalizedStrings

class EvtaRelServiceMembersInjector : MembersInjector<EvtaRelService> {

    // Injection goes through the static inject methods below
    override fun injectMembers(instance: EvtaRelService) {
    }

    companion object {
        @JvmStatic
        fun injectFetchEvtaRelUseCase(instance: EvtaRelService, fetchEvtaRelUseCase: FetchEvtaRelUseCase) {
            instance.fetchEvtaRelUseCase = fetchEvtaRelUseCase
        }

        @JvmStatic
        fun injectGlobalErrorMapper(instance: EvtaRelService, globalErrorMapper: GlobalErrorMapper) {
            instance.globalErrorMapper = globalErrorMapper
        }

        @JvmStatic
        fun injectNotificationHelper(instance: EvtaRelService, notificationManager: BlikNotificationHelper) {
            // The BlikNotificationHelper is stored in the service field named notificationManager.
            instance.notificationManager = notificationManager
        }

        @JvmStatic
        fun injectStringLoader(instance: EvtaRelService, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
