/*
 * Dagger-style Factory producing PolandCymeTo from four providers. Each get call resolves the
 * string loader, time manager, IBAN formatter and currency format options afresh and builds a new
 * decorator. Any sharing of those objects therefore depends on how the providers themselves are
 * scoped. create only stores the providers, while newDecorator takes resolved values and is the
 * construction path that get uses.
 */
package cymeto

import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import javax.inject.Provider
import app.format.IbanFormatter
import dagger.internal.Factory
import app.resources5.LocalizedStrings

class PolandCymeToFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val timeManager: Provider<TimeManager>,
    private val formatter: Provider<IbanFormatter>,
    private val coreConfig: Provider<CurrencyFormatOptions>
) : Factory<PolandCymeTo> {
    /**
     * Each provider is resolved exactly once per call, in declaration order, and arguments are
     * passed by name to match the constructor.
     */
    override fun get(): PolandCymeTo =
        newDecorator(
            stringLoader = this.stringLoader.get(),
            timeManager = this.timeManager.get(),
            formatter = this.formatter.get(),
            coreConfig = this.coreConfig.get(),
        )

    public companion object Creator {
        @JvmStatic
        public fun create(
            stringLoader: Provider<LocalizedStrings>,
            timeManager: Provider<TimeManager>,
            formatter: Provider<IbanFormatter>,
            coreConfig: Provider<CurrencyFormatOptions>
        ): PolandCymeToFactory =
            PolandCymeToFactory(
                stringLoader = stringLoader,
                timeManager = timeManager,
                formatter = formatter,
                coreConfig = coreConfig
            )

        @JvmStatic
        public fun newDecorator(
            stringLoader: LocalizedStrings,
            timeManager: TimeManager,
            formatter: IbanFormatter,
            coreConfig: CurrencyFormatOptions
        ): PolandCymeTo =
            PolandCymeTo(
                stringLoader = stringLoader,
                timeManager = timeManager,
                formatter = formatter,
                coreConfig = coreConfig
            )
    }
}
