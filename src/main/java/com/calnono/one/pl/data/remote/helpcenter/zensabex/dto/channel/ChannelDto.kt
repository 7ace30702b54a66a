/*
 * One contact channel from the configuration: the client profiles it applies to, its name, medium
 * and icon, and the subjects offered under it.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.channel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ClientProfileDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.MediumTypeDto

/**
 * Profiles and medium are enums, so a JSON string that matches no serialized name deserializes to
 * null.
 */
@Keep
data class ChannelDto(
    @SerializedName("profiles")
    val profiles: List<ClientProfileDto>,
    @SerializedName("channel-name")
    val channelName: String,
    @SerializedName("medium-type")
    val mediumType: MediumTypeDto,
    @SerializedName("ico")
    val iconName: String,
    @SerializedName("subjects")
    val subjects: List<SubjectDto>
)
