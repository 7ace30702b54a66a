/*
 * Serializable campaign data: its slides, id, title, optional icon and optional list of context
 * types.
 */
package com.calnono.one.pl.whatsnew.ui.model

import java.io.Serializable

data class WhatsNewCampaignModel(
    val slides: List<WhatsNewSlideModel>,
    val campaignId: Int,
    val campaignTitle: String,
    val campaignIcon: String?,
    private val profileIds: List<WhatsNewContextTypeModel>?
) : Serializable
