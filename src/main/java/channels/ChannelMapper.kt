package channels

import app.helpcenter5.HelpCenterChannelItem
import help.advisor.AdvisorChannelModel

class ChannelMapper {

    /**
     * Keeps input order and maps name to the channel text; an empty list gives an empty list.
     */
    fun mapChannels(channelModelList: List<AdvisorChannelModel>): List<HelpCenterChannelItem> = channelModelList.map {
        HelpCenterChannelItem(
            iconAbsolutePath = it.iconAbsolutePath,
            text = it.name,
            topics = it.subjects
        )
    }

}
