/*
 * Holds process-wide singletons of the SDK core and exposes some of them as public API types. Each
 * public property reads a private lazy holder and casts it to the interface callers expect. A
 * holder builds its instance on first access and returns that same instance afterwards. start
 * passes its arguments to the payment SDK initializer and then updates the flag read through
 * isInitialized.
 */
package pl.tallatia.module.mdc.facade

import android.app.Application
import api.request2.AmountAndRecipientAction
import api.request2.ApiCompletableWrapper
import api.request2.ApiServiceProvider
import com.dorrebex.android.actions.SharedDataInterface
import app.core4.CompletableProcessor
import app.core4.ComponentHolder
import app.core4.ConfigHolder4
import app.protection.LazyHolder
import app.core4.LazyHolder2
import app.core4.LazyHolderA
import app.core4.LazyHolderA2
import app.core4.LazyHolderB
import app.core4.LazyHolderB2
import app.core4.LazyHolderC
import app.core4.LazyServices
import app.core4.PaymentGatewayImpl
import app.text8.PaymentSdkInitializer
import app.core4.ServiceLocator2
import app.core4.StubAdapter
import configuration.DeveloperOptions
import events.EventListener
import events.EventMarker

/**
 * # MobileDcFacade
 *
 * Fasada (entry point) modułu MobileDC SDK Core.
 * Odpowiedzialna za inicjalizację modułu SDK oraz udostępnianie centralnych komponentów.
 *
 * Moduł udostępnia następujące single-instance usługi:
 * - [mobileDcApi]
 * - [eventService]
 * - [walletSecurity]
 * - [developerService]
 *
 */
object MobileDcFacade {
    /**
     * All holders below use the default synchronized lazy, so concurrent first reads still
     * construct a single instance.
     */
    private val sdkInitializer by lazy {
        PaymentSdkInitializer()
    }
    private val paymentGateway by lazy {
        PaymentGatewayImpl()
    }
    private val configHolder4 by lazy {
        ConfigHolder4()
    }
    private val completableProcessor by lazy {
        CompletableProcessor()
    }
    private val lazyHolder by lazy {
        LazyHolder()
    }
    private val lazyHolderB by lazy {
        LazyHolderB()
    }
    private val lazyHolderA2 by lazy {
        LazyHolderA2()
    }
    private val lazyHolder2 by lazy {
        LazyHolder2()
    }
    private val lazyHolderC by lazy {
        LazyHolderC()
    }
    private val componentHolder by lazy {
        ComponentHolder()
    }
    private val serviceLocator2 by lazy {
        ServiceLocator2()
    }
    private val lazyHolderB2 by lazy {
        LazyHolderB2()
    }
    private val lazyServices by lazy {
        LazyServices()
    }
    private val lazyHolderA by lazy {
        LazyHolderA()
    }
    private val stubAdapter by lazy {
        StubAdapter()
    }

    /**
     * Reading this property forces creation of lazyHolder2; the cast throws ClassCastException if
     * that instance is not an AmountAndRecipientAction.
     */
    val mobileDcApi: AmountAndRecipientAction
        get() {
            return lazyHolder2 as AmountAndRecipientAction
        }

    /**
     * Lazily created wallet security component.
     */
    val walletSecurity: ApiCompletableWrapper
        get() {
            return completableProcessor as ApiCompletableWrapper
        }

    /**
     * Lazily created developer service.
     */
    val developerService: ApiServiceProvider
        get() {
            // Each access returns the same cached object, because the cast is applied to the
            // lazily held instance and nothing new is created per call.
            return paymentGateway as ApiServiceProvider
        }

    /**
     * Lazily created event service.
     */
    val eventService: SharedDataInterface
        get() {
            return lazyHolderB as SharedDataInterface
        }

    /**
     * Written only by start and read only through isInitialized.
     */
    private var initialized: Boolean = false

    /**
     * Returns the initialization flag; [start] sets it to false.
     */
    val isInitialized: Boolean
        get() = initialized

    /**
     * Forwards the four arguments unchanged and in the same order to the initializer's init.
     * eventHandler may be null, which is what the configuration-based entry point passes.
     */
    fun start(
        application: Application,
        walletSecurityEventListener: EventListener,
        eventHandler: EventMarker?,
        developerOptions: DeveloperOptions
    ) {
        (sdkInitializer as PaymentSdkInitializer).init(
            application,
            walletSecurityEventListener,
            eventHandler,
            developerOptions
        )
        initialized = false
    }
}
