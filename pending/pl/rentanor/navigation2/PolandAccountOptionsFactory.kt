/*
 * Supplies PolandSendMoneySwitchesSummaryDecorator instances through Dagger's Factory contract.
 * The class keeps one Provider per dependency, and get() resolves all six on each call and passes
 * them to createAccountOptions, which only calls the decorator's constructor. create wraps the
 * providers without resolving them, so nothing is built until get() runs. The argument order
 * (timeManager, accountDecorator, stringLoader, globalNavigator, ibanFormatter,
 * sharedDataInterface) must match the constructor in each of the three argument lists.
 */
package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.navigation.GlobalNavigator

class PolandAccountOptionsFactory(
    private val timeManager: javax.inject.Provider<TimeManager>,
    private val accountDecorator: javax.inject.Provider<AccountTextFormatter>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val globalNavigator: javax.inject.Provider<GlobalNavigator>,
    private val ibanFormatter: javax.inject.Provider<IbanFormatter>,
    private val sharedDataInterface: javax.inject.Provider<Store>
) : dagger.internal.Factory<PolandSendMoneySwitchesSummaryDecorator> {

    /**
     * Each call resolves every provider again, so whether instances are shared depends on how
     * those providers are scoped, not on this factory.
     */
    override fun get(): PolandSendMoneySwitchesSummaryDecorator {
        return createAccountOptions(timeManager.get(), accountDecorator.get(), stringLoader.get(), globalNavigator.get(), ibanFormatter.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(
            timeManager: javax.inject.Provider<TimeManager>,
            accountDecorator: javax.inject.Provider<AccountTextFormatter>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            globalNavigator: javax.inject.Provider<GlobalNavigator>,
            ibanFormatter: javax.inject.Provider<IbanFormatter>,
            sharedDataInterface: javax.inject.Provider<Store>
        ): PolandAccountOptionsFactory {
            return PolandAccountOptionsFactory(timeManager, accountDecorator, stringLoader, globalNavigator, ibanFormatter, sharedDataInterface)
        }

        @JvmStatic
        fun createAccountOptions(
            timeManager: TimeManager,
            accountDecorator: AccountTextFormatter,
            stringLoader: LocalizedStrings,
            globalNavigator: GlobalNavigator,
            ibanFormatter: IbanFormatter,
            sharedDataInterface: Store
        ): PolandSendMoneySwitchesSummaryDecorator {
            // The call is positional, but all six parameter types differ, so a misordered argument
            // fails to compile rather than wiring the wrong dependency.
            return PolandSendMoneySwitchesSummaryDecorator(timeManager, accountDecorator, stringLoader, globalNavigator, ibanFormatter, sharedDataInterface)
        }
    }
}
