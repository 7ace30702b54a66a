package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.sendmoney.ui.feature.decorator.PolandSendMoneyOperativeDecorator

/**
 * Each get() resolves all four dependencies and returns a new PolandSendMoneyOperativeDecorator.
 */
class PolandSendMoneyOperativeDecoratorFactory(
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val timeManager: L20.a_2<TimeManager>,
    private val sharedDataInterface: L20.a_2<Store>,
    private val ibanFormatter: L20.a_2<IbanFormatter>
) : aW.e_2<PolandSendMoneyOperativeDecorator> {

    override fun get(): PolandSendMoneyOperativeDecorator {
        return createDecorator(stringLoader.get(), timeManager.get(), sharedDataInterface.get(), ibanFormatter.get())
    }

    companion object {
        /**
         * create only stores the holders, so dependencies are read later, on each get().
         */
        @JvmStatic
        fun create(
            stringLoader: L20.a_2<LocalizedStrings>,
            timeManager: L20.a_2<TimeManager>,
            sharedDataInterface: L20.a_2<Store>,
            ibanFormatter: L20.a_2<IbanFormatter>
        ): PolandSendMoneyOperativeDecoratorFactory {
            return PolandSendMoneyOperativeDecoratorFactory(stringLoader, timeManager, sharedDataInterface, ibanFormatter)
        }

        /**
         * Arguments go in the decorator constructor's order: strings, time, store, then IBAN
         * formatter. The same order is used in get().
         */
        @JvmStatic
        fun createDecorator(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            sharedDataInterface: Store,
            ibanFormatter: IbanFormatter
        ): PolandSendMoneyOperativeDecorator {
            return PolandSendMoneyOperativeDecorator(stringLoader, timeManager, sharedDataInterface, ibanFormatter)
        }
    }
}
