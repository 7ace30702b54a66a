/*
 * Parses message text as HTML into a Spanned after rewriting line breaks and emoji tokens.
 */
package com.zennotor.vcc.android.helpers

import android.text.Spanned
import androidx.core.text.HtmlCompat
import annotations.MethodMarker

class HtmlHelper {

    companion object {

        @MethodMarker
        @JvmStatic
        fun fromHtml(html: String): Spanned {
            // \r\n is replaced first so a CRLF pair yields one <br>, not two; tokens like <joy>
            // become :joy: so the parser keeps them as text.
            return HtmlCompat.fromHtml(html.replace("\r\n", "<br>")
                .replace("\r", "<br>")
                .replace("\n", "<br>")
                .replace("<3", ":heart:")
                .replace("<heart_eyes>", ":heart_eyes:")
                .replace("<joy>", ":joy:")
                .replace("<check_mark>", ":check_mark:")
                .replace("<cry>", ":cry:")
                .replace("<handshake>", ":handshake:")
                .replace("<money_with_wings>", ":money_with_wings:"),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            );
        }
    }

}
