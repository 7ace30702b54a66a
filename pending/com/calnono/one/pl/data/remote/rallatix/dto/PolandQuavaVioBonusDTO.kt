package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep
import h5.c_2

/**
 * Holds only productId, the same key that PolandSavingAccountBonusDTO carries.
 */
@Keep
data class PolandQuavaVioBonusDTO(
    @c_2("productId") val productId: String
)
