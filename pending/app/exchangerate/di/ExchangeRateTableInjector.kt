/*
 * Declares member-injection methods that Anvil merges into the AppScope component, so these three
 * exchange-rate fragments can have their injected fields filled.
 */
package app.exchangerate.di

import injection.config.AppScope
import com.calnono.one.pl.exchangeratetable.ui.feature.ExchangeRateTableContainerFragment
import com.calnono.one.pl.exchangeratetable.ui.feature.main.ExchangeRateTableFragment
import com.calnono.one.pl.exchangeratetable.ui.feature.main.SelectExchangeRateTableFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface ExchangeRateTableInjector {
    /**
     * The overload is picked by the argument's static type, so each fragment passes itself.
     */
    fun inject(fragment: ExchangeRateTableFragment)
    fun inject(fragment: SelectExchangeRateTableFragment)
    fun inject(fragment: ExchangeRateTableContainerFragment)
}
