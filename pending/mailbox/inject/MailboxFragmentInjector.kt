/*
 * Adds an inject entry point for two mailbox fragment types to the AppScope component through
 * Anvil's ContributesTo.
 */
package mailbox.inject

import com.calnono.one.mailbox.ui.feature.MailboxContainerFragment
import com.calnono.one.mailbox.ui.feature.home.MailboxHomeFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(
    scope = AppScope::class
)
/**
 * Each overload takes one concrete fragment type.
 */
public interface MailboxFragmentInjector {
    public fun inject(fragment: MailboxContainerFragment)
    public fun inject(fragment: MailboxHomeFragment)
}
