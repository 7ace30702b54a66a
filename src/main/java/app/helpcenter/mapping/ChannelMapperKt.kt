/*
 * Turns help-center channel and subject DTOs into advisor models. Every subject of a channel gets
 * that channel's medium type and a request model for its entry.
 */
package app.helpcenter.mapping

import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.channel.ChannelDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.channel.SubjectDto
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import help.advisor.AdvisorChannelModel
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel

fun ChannelDto.toChannelModel(
    baseAddress: String,
    iconsBaseAddress: String
): AdvisorChannelModel {
    val channelName = this.channelName
    // Plain string concatenation with no separator added: iconsBaseAddress "icons/" and iconName
    // "chat.png" give "icons/chat.png", so the base must carry its own trailing separator.
    val iconAbsolutePath = iconsBaseAddress + this.iconName
    // Every subject inherits the channel's mediumType; an empty subjects list gives a channel with
    // no subjects.
    val subjectModels = subjects.map { subjectDto ->
        subjectDto.toSubjectModel(
            baseAddress,
            iconsBaseAddress,
            mediumType.toAdvisorMediumType()
        )
    }
    return AdvisorChannelModel(channelName, iconAbsolutePath, subjectModels)
}

fun SubjectDto.toSubjectModel(
    baseAddress: String,
    iconsBaseAddress: String,
    mediumTypeModel: AdvisorMediumTypeModel
): AdvisorSubjectModel {
    val entryType = this.entryType
    // This mapper always leaves the last two request fields null.
    val requestModel = ZensaBexRequestModel(
        baseAddress,
        entryType,
        mediumTypeModel,
        subjectId,
        null,
        null
    )
    return AdvisorSubjectModel(
        name,
        iconsBaseAddress + this.iconName,
        requireLogIn,
        requestModel
    )
}
