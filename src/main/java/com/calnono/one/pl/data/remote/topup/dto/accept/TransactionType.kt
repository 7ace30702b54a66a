/*
 * Lists two transaction kinds, which Gson reads and writes by the exact string in each
 * SerializedName.
 */
package com.calnono.one.pl.data.remote.topup.dto.accept

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
enum class TransactionType {
    @c_2("ONEAPP_PREPAID_MOBILE_TRANSACTION")
    ONEAPP_PREPAID_MOBILE_TRANSACTION,
    @c_2("ONEAPP_PREPAID_SMS_TRANSACTION")
    ONEAPP_PREPAID_SMS_TRANSACTION,
}
