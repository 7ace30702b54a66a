/*
 * Lists the internal navigation targets for the What's New campaign screens, each with a fixed
 * deep-link string and kept non-public.
 */
package com.calnono.one.pl.whatsnew.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandWhatsNewNavigation : InternalNavigation {
    WHATS_NEW_CAMPAIGN_LIST,
    WHATS_NEW_ACTIVE_CAMPAIGNS;
    /**
     * Uses the enum constant's own name, so renaming a constant changes its navigation name.
     */
    override val navigationName = name

    override val deepLink: String
        get() = when (this) {
            WHATS_NEW_CAMPAIGN_LIST -> "whats_new_campaign_list"
            WHATS_NEW_ACTIVE_CAMPAIGNS -> "whats_new_active_campaigns"
        }

    override val publicNavigation = false
}
