/*
 * Supplies PolandSendMoneyTransferSummaryDecorator to Dagger. The factory keeps a Provider for
 * each of seven dependencies, and get() resolves them all on every call and passes the values to
 * createProductOptions, which calls the decorator's constructor directly. create only wraps the
 * providers and defers resolution until get(). Unlike the six-argument account factory, this one
 * adds a CardImageProvider and places stringLoader after ibanFormatter, so the order in each of
 * the three argument lists must follow this decorator's constructor.
 */
package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.navigation.GlobalNavigator

class PolandProductOptionsFactory(
    private val timeManager: javax.inject.Provider<TimeManager>,
    private val productLogoProvider: javax.inject.Provider<CardImageProvider>,
    private val accountDecorator: javax.inject.Provider<AccountTextFormatter>,
    private val globalNavigator: javax.inject.Provider<GlobalNavigator>,
    private val ibanFormatter: javax.inject.Provider<IbanFormatter>,
    private val stringLoader: javax.inject.Provider<LocalizedStrings>,
    private val sharedDataInterface: javax.inject.Provider<Store>
) : dagger.internal.Factory<PolandSendMoneyTransferSummaryDecorator> {

    /**
     * This method resolves every provider anew each time it runs, so whether repeated calls yield
     * shared dependency instances depends on each provider's scope.
     */
    override fun get(): PolandSendMoneyTransferSummaryDecorator {
        return createProductOptions(timeManager.get(), productLogoProvider.get(), accountDecorator.get(), globalNavigator.get(), ibanFormatter.get(), stringLoader.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(
            timeManager: javax.inject.Provider<TimeManager>,
            productLogoProvider: javax.inject.Provider<CardImageProvider>,
            accountDecorator: javax.inject.Provider<AccountTextFormatter>,
            globalNavigator: javax.inject.Provider<GlobalNavigator>,
            ibanFormatter: javax.inject.Provider<IbanFormatter>,
            stringLoader: javax.inject.Provider<LocalizedStrings>,
            sharedDataInterface: javax.inject.Provider<Store>
        ): PolandProductOptionsFactory {
            return PolandProductOptionsFactory(timeManager, productLogoProvider, accountDecorator, globalNavigator, ibanFormatter, stringLoader, sharedDataInterface)
        }

        @JvmStatic
        fun createProductOptions(
            timeManager: TimeManager,
            productLogoProvider: CardImageProvider,
            accountDecorator: AccountTextFormatter,
            globalNavigator: GlobalNavigator,
            ibanFormatter: IbanFormatter,
            stringLoader: LocalizedStrings,
            sharedDataInterface: Store
        ): PolandSendMoneyTransferSummaryDecorator {
            // All seven parameter types differ, so a misordered argument fails to compile rather
            // than wiring the wrong dependency.
            return PolandSendMoneyTransferSummaryDecorator(timeManager, productLogoProvider, accountDecorator, globalNavigator, ibanFormatter, stringLoader, sharedDataInterface)
        }
    }
}
