/*
 * Lets the AppScope component inject the mailbox home fragment through Anvil.
 */
package app.mailbox.di

import injection.config.AppScope
import com.calnono.one.pl.mailbox.ui.feature.ObdaRiaHomeFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface MailboxInjector {
    fun inject(fragment: ObdaRiaHomeFragment)
}
