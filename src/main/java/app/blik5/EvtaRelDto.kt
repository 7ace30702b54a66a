/*
 * Gson model mapping JSON ticket and ticketTime onto nullable code and codeTime.
 */
package app.blik5

import com.google.gson.annotations.SerializedName as c_2

data class EvtaRelDto(
    @c_2("ticket")
    val code: String?,
    @c_2("ticketTime")
    val codeTime: Long?,
)
