/*
 * Transfer modes for an account record, which Gson matches by constant name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class SwiftAccountDataModeDTO {
    REGULAR,
    URGENT,
    EXPRESS;
}
