package channels

import app.helpcenter5.HelpCenterChannelItem
import help.advisor.AdvisorChannelModel

class ChannelMapper {

    /**
     * Keeps input order and maps name to channel; an empty list gives an empty list.
     */
    fun mapChannels(channelModelList: List<AdvisorChannelModel>): List<HelpCenterChannelItem> = channelModelList.map {
        HelpCenterChannelItem(
            iconAbsolutePath = it.iconAbsolutePath,
            channel = it.name,
            subjects = it.subjects
        )
    }

}
