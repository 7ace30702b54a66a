/*
 * Gson model whose JSON phone_prefixes array fills prefixes, visible only within this module.
 */
package com.calnono.one.publicfiles.prefixphone.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import prefix.dto.PrefixDTO

@Keep
internal data class PrefixPhoneDTO(@SerializedName("phone_prefixes") val prefixes: List<PrefixDTO>)
