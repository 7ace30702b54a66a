/*
 * Base of the action model: each subclass fixes its own Type, except FloatingBannerActionDTO,
 * which takes it from its caller.
 */
package com.calnono.one.publicfiles.zenvevel.offer.model.action

import androidx.annotation.Keep

@Keep
abstract class ActionDTO(
    val type: Type? = null
) {
    /**
     * Each constant carries its string form in value; most use underscores, the two banner types
     * use hyphens, and DIALOG's value differs from its name.
     */
    enum class Type(val value: String) {
        EXTERNAL_URL(value = "external_url"),
        NAVIGATE_SCREEN(value = "navigate_screen"),
        OFFER_LINK(value = "offer_link"),
        PHONE_CALL(value = "phone_call"),
        VIDEO(value = "video"),
        DETAIL(value = "detail"),
        OPEN_WEBVIEW(value = "open_webview"),
        CREATIVITY(value = "creativity"),
        TUTORIAL(value = "tutorial"),
        OPEN_APP(value = "open_app"),
        IMAGE_LIST_FULLSCREEN(value = "image_list_fullscreen"),
        DIALOG(value = "show_dialog"),
        SMALL_BOTTOM_BANNER(value = "small-bottom-banner"),
        FULLSCREEN_BANNER(value = "fullscreen-banner"),
        BUBBLE_BANNER(value = "bubble_banner"),
        UNKNOWN(value = "unknown"),
        /**
         * NO_ACTION is the type NoActionDTO passes up.
         */
        NO_ACTION(value = "")
    }
}
