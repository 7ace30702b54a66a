/*
 * Service ids a fee record may carry, each storing its own name as value.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class FinalFeeServiceIdType(val value: String) {
    PRZ_ELIXIR("PRZ_ELIXIR"),
    PRZ_EX_ELIXIR("PRZ_EX_ELIXIR"),
    PRZ_BLUE_CASH("PRZ_BLUE_CASH");

    companion object
}
