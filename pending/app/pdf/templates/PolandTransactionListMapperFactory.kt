/*
 * Dagger factory for PolandTransactionListMapper, holding one provider for each of the mapper's
 * four constructor dependencies. The graph can call create with the providers and later call get,
 * or call newInstance when it already has the values. Both paths pass the arguments in the
 * constructor's order: stringLoader, formatter, navigator, timeManager.
 */
package app.pdf.templates

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Provider
import dagger.internal.Factory
import app.format.IbanFormatter
import app.resources5.LocalizedStrings

public class PolandTransactionListMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val formatter: Provider<IbanFormatter>,
    private val navigator: Provider<NavigationCommands>,
    private val timeManager: Provider<TimeManager>,
) : Factory<PolandTransactionListMapper> {
    /**
     * Calls get on all four providers each time it runs, so every call constructs a new mapper
     * from the values they return.
     */
    override fun get(): PolandTransactionListMapper = newInstance(
            stringLoader.get(),
            formatter.get(),
            navigator.get(),
            timeManager.get(),
        )

    public companion object {
        @JvmStatic
        public fun create(
            stringLoader: Provider<LocalizedStrings>,
            formatter: Provider<IbanFormatter>,
            navigator: Provider<NavigationCommands>,
            timeManager: Provider<TimeManager>,
        ): PolandTransactionListMapperFactory = PolandTransactionListMapperFactory(
                stringLoader, formatter, navigator, timeManager
            )

        // Builds the mapper straight from values the caller has already resolved, without using
        // any providers.
        @JvmStatic
        public fun newInstance(
            stringLoader: LocalizedStrings,
            formatter: IbanFormatter,
            navigator: NavigationCommands,
            timeManager: TimeManager,
        ): PolandTransactionListMapper = PolandTransactionListMapper(
                stringLoader, formatter, navigator, timeManager
            )
    }
}
