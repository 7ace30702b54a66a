/*
 * Holds one lazily built implementation for each service interface and acts as the provider passed
 * to DependencyProvider when a Koin container is requested. Callers see the services only through
 * their interface types.
 */
package pl.tallatia.sdk.mdes.mc.facade

import app.adapter3.DependencyProvider
import app.adapter3.ProviderContract
import app.text8.BaseRegistrationService
import core.impl.CardManagerImpl
import app.text8.DeviceFingerprint
import app.text8.DeviceFingerprintProvider
import core.impl.KoinContainer
import app.text8.LazyComponentHolder
import core.impl.NfcPaymentHandlerImpl
import core.impl.RegistrationServiceImpl
import app.payment.card.CardManager
import app.payment.card.Deactivatable
import app.payment.card.DeviceFingerprintInfo
import app.payment.card.DigitalCardService
import app.payment.card.NfcPaymentHandler
import payment.RegistrationService

object McFacade : ProviderContract {

    /**
     * Each lazy delegate builds its implementation on first read and returns that same object
     * afterwards; with Kotlin's default lazy mode that first build is synchronized across threads.
     */
    val cardService: CardManager by lazy { CardManagerImpl() }
    val tokenService: NfcPaymentHandler by lazy { NfcPaymentHandlerImpl() }
    val paymentService: Deactivatable by lazy { BaseRegistrationService() }
    val notificationService: RegistrationService by lazy { RegistrationServiceImpl() }
    val profileService: DigitalCardService by lazy { DeviceFingerprint() }
    val walletService: DeviceFingerprintInfo by lazy { DeviceFingerprintProvider() }
    private val auxiliaryService: LazyComponentHolder by lazy { LazyComponentHolder() }

    /**
     * Nothing is stored here, so each call asks DependencyProvider for a provider again.
     */
    override fun getKoin(): KoinContainer {
        return DependencyProvider.createProvider(this)
    }
}
