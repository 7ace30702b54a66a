/*
 * Supplies PolandSendMoneyOperativeDecorator, a class from the sendmoney ui package, to Dagger.
 * The factory holds four providers, and get() resolves the strings, time manager, store and IBAN
 * formatter on each call and forwards them to createDecorator, which calls the constructor in that
 * same order. create only stores the providers.
 */
package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.sendmoney.ui.feature.decorator.PolandSendMoneyOperativeDecorator

class PolandSendMoneyOperativeDecoratorFactory(
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val timeManager: javax.inject.Provider<TimeManager>,
    private val sharedDataInterface: javax.inject.Provider<Store>,
    private val ibanFormatter: javax.inject.Provider<IbanFormatter>
) : dagger.internal.Factory<PolandSendMoneyOperativeDecorator> {

    /**
     * Nothing is cached here: every call builds a new decorator, while the dependencies are only
     * as shared as their providers make them.
     */
    override fun get(): PolandSendMoneyOperativeDecorator {
        return createDecorator(stringLoader.get(), timeManager.get(), sharedDataInterface.get(), ibanFormatter.get())
    }

    companion object {
        @JvmStatic
        fun create(
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            timeManager: javax.inject.Provider<TimeManager>,
            sharedDataInterface: javax.inject.Provider<Store>,
            ibanFormatter: javax.inject.Provider<IbanFormatter>
        ): PolandSendMoneyOperativeDecoratorFactory {
            return PolandSendMoneyOperativeDecoratorFactory(stringLoader, timeManager, sharedDataInterface, ibanFormatter)
        }

        @JvmStatic
        fun createDecorator(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            sharedDataInterface: Store,
            ibanFormatter: IbanFormatter
        ): PolandSendMoneyOperativeDecorator {
            // The argument order mirrors the constructor: stringLoader, timeManager,
            // sharedDataInterface, ibanFormatter.
            return PolandSendMoneyOperativeDecorator(stringLoader, timeManager, sharedDataInterface, ibanFormatter)
        }
    }
}
