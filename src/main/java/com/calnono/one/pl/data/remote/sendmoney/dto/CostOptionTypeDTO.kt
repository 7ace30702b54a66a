/*
 * Constants Gson matches by exact name, so renaming one changes the JSON value.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class CostOptionTypeDTO {
    OUR,
    SHA,
    BEN
}
