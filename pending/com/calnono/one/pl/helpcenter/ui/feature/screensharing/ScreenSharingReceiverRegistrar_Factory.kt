/*
 * Builds ScreenSharingReceiverRegistrar objects. create stores an Application provider and a
 * receiver provider, and get reads both and passes them to newInstance, which only calls the
 * constructor. get does not cache, so each call returns a new registrar. The @Singleton annotation
 * on the registrar is a scope for the owning Dagger component to honour, not something this
 * factory enforces. Whether registrars share a receiver depends on how the receiver's Provider is
 * scoped.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class ScreenSharingReceiverRegistrar_Factory : Factory<ScreenSharingReceiverRegistrar> {
    private val applicationProvider: Provider<Application>

    private val receiverProvider: Provider<ScreenSharingReceiver>

    constructor(
        application: Provider<Application>,
        screenSharingReceiver: Provider<ScreenSharingReceiver>
    ) {
        applicationProvider = application
        receiverProvider = screenSharingReceiver
    }

    override fun get(): ScreenSharingReceiverRegistrar {
        return newInstance(
            applicationProvider.get(),
            receiverProvider.get()
        )
    }

    companion object ScreenSharingReceiverRegistrarFactoryCompanion {
        @JvmStatic
        fun create(
            application: Provider<Application>,
            screenSharingReceiver: Provider<ScreenSharingReceiver>
        ): ScreenSharingReceiverRegistrar_Factory {
            return ScreenSharingReceiverRegistrar_Factory(
                application,
                screenSharingReceiver
            )
        }

        @JvmStatic
        fun newInstance(
            application: Application,
            screenSharingReceiver: ScreenSharingReceiver
        ): ScreenSharingReceiverRegistrar {
            return ScreenSharingReceiverRegistrar(
                application,
                screenSharingReceiver
            )
        }
    }
}
