/*
 * Gson-mapped maintenance status for five payment features, one MaintenanceStateDTO per JSON key;
 * any key missing from the response leaves its nullable property null.
 */
package com.calnono.one.pl.data.remote.login.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MaintenanceDTO(
    @SerializedName("BLIK_PHONE_TRANSFER")
   val cyveRen: MaintenanceStateDTO?,
   @SerializedName("BLIK")
   val blik: MaintenanceStateDTO?,
   @SerializedName("BTS_CODE")
   val btsCode: MaintenanceStateDTO?,
   @SerializedName("BTS_PHONE_TRANSFER")
   val btsPhoneTransfer: MaintenanceStateDTO?,
   @SerializedName("BLIK_RECURRING_PAYMENTS_LIST")
   val blikRecurringPaymentsList: MaintenanceStateDTO?,
)
