/*
 * Holds one loading tip's texts; each is optional and defaults to null.
 */
package com.calnono.one.publicfiles.loadingtips.model

import androidx.annotation.Keep

@Keep
data class LoadingTipDTO(
    val mainTitle: String? = null,
    val title: String? = null,
    val boldTitle: String? = null,
    val subtitle: String? = null
) {
    /**
     * Unset fields print as null, e.g. mainTitle='null'.
     */
    override fun toString(): String =
        "LoadingTipDTO{mainTitle='$mainTitle', title='$title', boldTitle='$boldTitle, subtitle='$subtitle}"
}
