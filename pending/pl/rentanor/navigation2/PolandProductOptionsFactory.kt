package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.navigation.GlobalNavigator

/**
 * Builds a PolandSendMoneyTransferSummaryDecorator. Each get() resolves all seven dependencies and
 * returns a new instance.
 */
class PolandProductOptionsFactory(
    private val timeManager: L20.a_2<TimeManager>,
    private val productLogoProvider: L20.a_2<CardImageProvider>,
    private val accountDecorator: L20.a_2<AccountTextFormatter>,
    private val globalNavigator: L20.a_2<GlobalNavigator>,
    private val ibanFormatter: L20.a_2<IbanFormatter>,
    private val stringLoader: L20.a_2<LocalizedStrings>,
    private val sharedDataInterface: L20.a_2<Store>
) : aW.e_2<PolandSendMoneyTransferSummaryDecorator> {

    override fun get(): PolandSendMoneyTransferSummaryDecorator {
        return createProductOptions(timeManager.get(), productLogoProvider.get(), accountDecorator.get(), globalNavigator.get(), ibanFormatter.get(), stringLoader.get(), sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(
            timeManager: L20.a_2<TimeManager>,
            productLogoProvider: L20.a_2<CardImageProvider>,
            accountDecorator: L20.a_2<AccountTextFormatter>,
            globalNavigator: L20.a_2<GlobalNavigator>,
            ibanFormatter: L20.a_2<IbanFormatter>,
            stringLoader: L20.a_2<LocalizedStrings>,
            sharedDataInterface: L20.a_2<Store>
        ): PolandProductOptionsFactory {
            return PolandProductOptionsFactory(timeManager, productLogoProvider, accountDecorator, globalNavigator, ibanFormatter, stringLoader, sharedDataInterface)
        }

        /**
         * Argument order must match the decorator constructor: time, card images, account
         * formatter, navigator, IBAN formatter, strings, store. Here strings come after the IBAN
         * formatter, unlike in PolandAccountOptionsFactory.
         */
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
            return PolandSendMoneyTransferSummaryDecorator(timeManager, productLogoProvider, accountDecorator, globalNavigator, ibanFormatter, stringLoader, sharedDataInterface)
        }
    }
}
