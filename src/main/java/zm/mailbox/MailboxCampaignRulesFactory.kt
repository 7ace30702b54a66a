/*
 * Dagger factory with no dependencies. get() and newInstance() each build a new
 * MailboxCampaignRules, while create() returns this object.
 */
package zm.mailbox

import dagger.internal.Factory

public object MailboxCampaignRulesFactory : Factory<MailboxCampaignRules> {
    override public fun `get`(): MailboxCampaignRules = newInstance()

    @JvmStatic
    public fun create(): MailboxCampaignRulesFactory = MailboxCampaignRulesFactory

    @JvmStatic
    public fun newInstance(): MailboxCampaignRules = MailboxCampaignRules()
}
