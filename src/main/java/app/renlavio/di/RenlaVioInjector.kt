package app.renlavio.di

import injection.config.AppScope
import com.calnono.one.pl.renlavio.ui.RenlaVioFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this interface into the AppScope component so RenlaVioFragment can be
 * field-injected.
 */
@ContributesTo(AppScope::class)
interface RenlaVioInjector {
    fun inject(fragment: RenlaVioFragment)
}
