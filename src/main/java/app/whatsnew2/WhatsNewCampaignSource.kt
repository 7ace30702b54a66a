package app.whatsnew2

import com.calnono.one.pl.whatsnew.ui.model.WhatsNewCampaignModel

/** Encapsulates where the Whats New campaigns are coming from. */
interface WhatsNewCampaignSource {

    /**
     * Gets the currently active [WhatsNewCampaignModel].
     *
     * @return Object of the campaign.
     */
    fun getActiveWhatsNewCampaign(increaseWarningCounter: Boolean = false): WhatsNewCampaignModel?

    /**
     * Removes the campaign from the active ones.
     *
     * @param id ID of the campaign that should be dismissed.
     */
    fun dismissCampaign(id: Int)

    /**
     * Says whether the warning about new value adds are needed.
     */
    fun isWhatsNewAvailable(): Boolean
}
