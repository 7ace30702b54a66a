package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.navigation.GlobalNavigator

/**
 * Builds a PolandSendMoneySwitchesSummaryDecorator. Each get() resolves all six dependencies and
 * returns a new instance.
 */
class PolandAccountOptionsFactory(
    private val timeManager: L20.a_2<TimeManager>,
    private val accountDecorator: L20.a_2<AccountTextFormatter>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val globalNavigator: L20.a_2<GlobalNavigator>,
    private val ibanFormatter: L20.a_2<IbanFormatter>,
    private val sharedDataInterface: L20.a_2<Store>
) : aW.e_2<PolandSendMoneySwitchesSummaryDecorator> {

    override fun get(): PolandSendMoneySwitchesSummaryDecorator {
        return createAccountOptions(timeManager.get(), accountDecorator.get(), stringLoader.get(), globalNavigator.get(), ibanFormatter.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(
            timeManager: L20.a_2<TimeManager>,
            accountDecorator: L20.a_2<AccountTextFormatter>,
            stringLoader: L20.a_2<LocalizedStrings>,
            globalNavigator: L20.a_2<GlobalNavigator>,
            ibanFormatter: L20.a_2<IbanFormatter>,
            sharedDataInterface: L20.a_2<Store>
        ): PolandAccountOptionsFactory {
            return PolandAccountOptionsFactory(timeManager, accountDecorator, stringLoader, globalNavigator, ibanFormatter, sharedDataInterface)
        }

        /**
         * Argument order follows the decorator constructor: time, account formatter, strings,
         * navigator, IBAN formatter, store. The factory constructor and get() keep that same
         * order.
         */
        @JvmStatic
        fun createAccountOptions(
            timeManager: TimeManager,
            accountDecorator: AccountTextFormatter,
            stringLoader: LocalizedStrings,
            globalNavigator: GlobalNavigator,
            ibanFormatter: IbanFormatter,
            sharedDataInterface: Store
        ): PolandSendMoneySwitchesSummaryDecorator {
            return PolandSendMoneySwitchesSummaryDecorator(timeManager, accountDecorator, stringLoader, globalNavigator, ibanFormatter, sharedDataInterface)
        }
    }
}
