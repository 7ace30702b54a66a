/*
 * Host card emulation service that hands APDU commands to an injected NfcCardHandler. onCreate
 * injects the handler first, so processCommandApdu and onDeactivated can reach it. Both act only
 * while the handler reports isSelected; otherwise a command gets null and deactivation is ignored.
 * Injection looks up a ContactlessPaymentInjector from the application's component and throws an
 * IllegalStateException when none is found.
 */
package com.calnono.one.pl.contactlesspayment.data.service

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import app.contactless.nfc.NfcCardHandler
import component.ComponentProvider
import javax.inject.Inject
import nfc.ContactlessPaymentInjector

class ContactlessPaymentService : HostApduService() {

    @Inject
    lateinit var apduHandler: NfcCardHandler

    override fun onCreate() {
        super.onCreate()
        injectFeature()
    }

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle): ByteArray? {
        // A null return sends no response from this method.
        return if (apduHandler.isSelected) {
            apduHandler.processCommandApdu(applicationContext, commandApdu, extras)
        } else {
            null
        }
    }

    override fun onDeactivated(reason: Int) {
        if (apduHandler.isSelected) {
            apduHandler.onDeactivated(reason)
        }
    }

    // Finds the injector exposed by the application's component and injects this service.
    private fun injectFeature() {
        // Yields null unless the application context is a ComponentProvider whose component
        // implements ContactlessPaymentInjector.
        val injector = sequenceOf(applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<ContactlessPaymentInjector>()
            .firstOrNull()
        if (injector == null) {
            val simpleName = ContactlessPaymentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // error always throws, so injector is non-null here.
        injector.inject(this)
    }

    companion object {
        /**
         * Nullable because Class.canonicalName can return null.
         */
        val CLASS_NAME: String? = ContactlessPaymentService::class.java.canonicalName
    }
}
