/*
 * Bootstraps the SDK core from a single configuration object. start reads the application and
 * event listener out of the configuration and lets the configuration prepare. It then hands those
 * values and the developer options to MobileDcFacade.start, with no event handler. The private
 * holders are built on first access through Kotlin's synchronized lazy delegate.
 */
package pl.tallatia.module.mdc.api.facade

import app.core4.ComponentHolder
import app.core4.LazyHolderA
import app.core4.LazyHolderB2
import app.core4.LazyServices
import app.core4.ServiceLocator2
import app.core4.ServiceLocator4
import app.core4.StubAdapter
import configuration.MobileDcCoreConfiguration
import pl.tallatia.module.mdc.facade.MobileDcFacade

/**
 * # AmountAndRecipientAction
 *
 * Fasada (entry point) modułu MobileDC SDK Core.
 * Odpowiedzialna za inicjalizację modułu na podstawie podanego [MobileDcCoreConfiguration].
 *
 * ## Sposób użycia:
 *
 * ```kotlin
 * AmountAndRecipientAction.start(configuration)
 * ```
 */
object AmountAndRecipientAction {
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
	private val serviceLocator4 by lazy {
		ServiceLocator4()
	}

	fun start(mobileDcCoreConfiguration: MobileDcCoreConfiguration) {
		val facade = MobileDcFacade
		val application = mobileDcCoreConfiguration.getApplication()
		val walletSecurityEventListener = mobileDcCoreConfiguration.getEventListener()
		// This runs after the application and listener have been read, so those two values are
		// taken before prepare and the developer options after it.
		mobileDcCoreConfiguration.prepare()
		facade.start(
			application,
			walletSecurityEventListener,
			null,
			mobileDcCoreConfiguration.getDeveloperOptions()
		)
	}

}
