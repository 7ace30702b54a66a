/*
 * Ties each rich-content button kind to one RichContentType and offers a reverse lookup.
 */
package com.zennotor.vcc.android.feature.richContent.model

import com.zennotor.vcc.android.rest.RichContentType

enum class ButtonType(val type: RichContentType) {
    QUICK_REPLY(RichContentType.QuickReply),
    POSTBACK(RichContentType.Postback),
    URL(RichContentType.Url),
    ;

    companion object {
        /**
         * first throws NoSuchElementException for a type that no constant carries.
         */
        fun fromType(contentType: RichContentType) = values().first { it.type == contentType }
    }
}
