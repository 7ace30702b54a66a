/*
 * Builds GlobalHistoryTransactionDetailsMapper instances for dependency injection from five
 * providers: localized strings, currency locale info, an IBAN formatter, an account number
 * validator and a category icon mapper. The injection framework obtains the factory through
 * create, then calls get. get resolves each provider at that moment and hands the results to
 * newInstance. newInstance can also be called directly when the dependencies are already at hand.
 * The factory keeps no state other than the providers it holds for its lifetime.
 */
package app.history.details

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.format.AccountNumberValidator
import app.format.IbanFormatter
import app.resources5.LocalizedStrings
import com.calnono.one.pl.globalhistory.ui.details.mapper.GlobalHistoryTransactionDetailsMapper
import currency.format.CurrencyLocaleInfo
import globalhistory.CategoryIconMapper

/**
 * Holds providers rather than instances, so each dependency is looked up on every get call and not
 * when the factory is built.
 */
class GlobalHistoryTransactionDetailsMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManagerConfig: Provider<CurrencyLocaleInfo>,
    private val ibanFormatter: Provider<IbanFormatter>,
    private val santanderAccountNumberRecognizer: Provider<AccountNumberValidator>,
    private val categoriesIconsProvider: Provider<CategoryIconMapper>
) : Factory<GlobalHistoryTransactionDetailsMapper> {
    /**
     * Every call constructs a new mapper. Whether its dependencies are also new depends on what
     * each provider returns.
     */
    override fun get(): GlobalHistoryTransactionDetailsMapper =
        newInstance(
            stringLoader = stringLoader.get(),
            timeManagerConfig = timeManagerConfig.get(),
            ibanFormatter = ibanFormatter.get(),
            santanderAccountNumberRecognizer = santanderAccountNumberRecognizer.get(),
            categoriesIconsProvider = categoriesIconsProvider.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            timeManagerConfig: Provider<CurrencyLocaleInfo>,
            ibanFormatter: Provider<IbanFormatter>,
            santanderAccountNumberRecognizer: Provider<AccountNumberValidator>,
            categoriesIconsProvider: Provider<CategoryIconMapper>
        ): GlobalHistoryTransactionDetailsMapperFactory =
            GlobalHistoryTransactionDetailsMapperFactory(
                stringLoader = stringLoader,
                timeManagerConfig = timeManagerConfig,
                ibanFormatter = ibanFormatter,
                santanderAccountNumberRecognizer = santanderAccountNumberRecognizer,
                categoriesIconsProvider = categoriesIconsProvider
            )

        // Passes every argument through by name, so the parameter order here need not match the
        // order in the mapper's constructor.
        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            timeManagerConfig: CurrencyLocaleInfo,
            ibanFormatter: IbanFormatter,
            santanderAccountNumberRecognizer: AccountNumberValidator,
            categoriesIconsProvider: CategoryIconMapper
        ): GlobalHistoryTransactionDetailsMapper =
            GlobalHistoryTransactionDetailsMapper(
                stringLoader = stringLoader,
                timeManagerConfig = timeManagerConfig,
                ibanFormatter = ibanFormatter,
                santanderAccountNumberRecognizer = santanderAccountNumberRecognizer,
                categoriesIconsProvider = categoriesIconsProvider
            )
    }
}
