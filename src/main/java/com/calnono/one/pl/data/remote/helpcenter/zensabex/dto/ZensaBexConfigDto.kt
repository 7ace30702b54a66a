/*
 * Root configuration that Gson builds from the help-center JSON. It holds a check interval,
 * message texts, base addresses for services and icons, the channel list, and products keyed by
 * product type.
 */
package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.channel.ChannelDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.order.ProductDto
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.order.ProductTypeDto

/**
 * The fields are non-null Kotlin types, but Gson sets them by reflection, so a key missing from
 * the JSON can still leave a null here.
 */
@Keep
data class ZensaBexConfigDto(
    @SerializedName("check-interval")
    val checkInterval: Long,
    @SerializedName("messages")
    val messages: Map<String, String>,
    @SerializedName("services-base-address")
    val servicesBaseAddresses: String,
    @SerializedName("icon-base-address")
    val iconsBaseAddresses: String,
    @SerializedName("channels")
    val channels: List<ChannelDto>,
    @SerializedName("order-product-online-advisor")
    val orderProductZensaBex: Map<ProductTypeDto, ProductDto>
)
