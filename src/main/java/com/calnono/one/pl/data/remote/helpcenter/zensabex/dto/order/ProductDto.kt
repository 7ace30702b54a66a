package com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.order

import androidx.annotation.Keep
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.MediumTypeDto
import com.google.gson.annotations.SerializedName as c_2

/**
 * mediumType shares MediumTypeDto with ZensaBexContextDto.productName; none of the three
 * fields may be null.
 */
@Keep
data class ProductDto(
    @c_2("entry-type")
    val entryType: String,
    @c_2("subject-id")
    val subjectId: String,
    @c_2("medium-type")
    val mediumType: MediumTypeDto
)
