/*
 * Models one FAQ entry with its text, optional media and action, and mutable expanded and feedback
 * state.
 */
package com.calnono.one.lordatix.ui.feature.home

import com.calnono.one.presentation.manager.image.ImageManager
import lordatix.FaqActionModel

data class LordaTixFaqItem(
    val id: Int = -1,
    var isExpanded: Boolean = false,
    val question: String,
    val answer: String,
    val icon: String? = null,
    val image: String? = null,
    val video: String? = null,
    val action: FaqActionModel? = null,
    var wasItHelpfulState: WasItHelpfulState = WasItHelpfulState.INIT
) {

    /**
     * INIT is the default for new items.
     */
    enum class WasItHelpfulState { INIT, POSITIVE, NEGATIVE }

    companion object {
        /**
         * A null url returns null without calling imageManager; any other url is passed to it for
         * conversion.
         */
        fun toImageUrl(url: String?, imageManager: ImageManager): String? =
            url?.let { imageManager.toAbsoluteUrl(it) }
    }
}
