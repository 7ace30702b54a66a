/*
 * Holds an OPEN_APP action: an app ID plus two nullable flags that default to false when omitted,
 * though an explicit null stays null.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
class OpenAppActionDTO(
    val androidAppID: String? = null,
    val fallbackStore: Boolean? = DEFAULT_FALLBACK_STORE,
    val enableSSO: Boolean? = DEFAULT_ENABLE_SSO,
) : ActionDTO(Type.OPEN_APP) {
    companion object {
        const val DEFAULT_FALLBACK_STORE = false
        const val DEFAULT_ENABLE_SSO = false
    }
}
