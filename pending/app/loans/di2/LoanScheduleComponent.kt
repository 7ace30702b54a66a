/*
 * Declares a component contributed to the application scope whose two inject methods let the loan
 * schedule container and main compose fragments receive their dependencies.
 */
package app.loans.di2

import injection.config.AppScope
import com.calnono.one.pl.loans.ui.feature.schedule.LoanScheduleContainerFragment
import com.calnono.one.pl.loans.ui.feature.schedule.main.LoanScheduleMainComposeFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface LoanScheduleComponent {

    fun inject(fragment: LoanScheduleMainComposeFragment)

    fun inject(fragment: LoanScheduleContainerFragment)
}
