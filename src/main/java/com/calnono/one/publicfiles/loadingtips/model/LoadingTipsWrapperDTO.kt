/*
 * Wraps the loading tip list; when absent it stays null, not empty.
 */
package com.calnono.one.publicfiles.loadingtips.model

import androidx.annotation.Keep

@Keep
data class LoadingTipsWrapperDTO(
    val loadingTips: List<LoadingTipDTO>? = null
)
