/*
 * Uses Anvil's ContributesTo to add this interface to the app-scoped component, so it can inject
 * dependencies into PolandWhatsNewCampaignFragment.
 */
package whatsnew.campaign.di

import injection.config.AppScope
import com.calnono.one.pl.whatsnew.ui.feature.campaign.PolandWhatsNewCampaignFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PolandWhatsNewCampaignComponent {
    fun inject(fragment: PolandWhatsNewCampaignFragment)
}
