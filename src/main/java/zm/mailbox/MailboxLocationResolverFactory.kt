/*
 * Dagger factory with no dependencies. get() and newInstance() each build a new
 * MailboxLocationResolver, while create() returns this object.
 */
package zm.mailbox

import dagger.internal.Factory

public object MailboxLocationResolverFactory : Factory<MailboxLocationResolver> {
    override public fun `get`(): MailboxLocationResolver = newInstance()

    @JvmStatic
    public fun create(): MailboxLocationResolverFactory = MailboxLocationResolverFactory

    @JvmStatic
    public fun newInstance(): MailboxLocationResolver = MailboxLocationResolver()
}
