/*
 * Holds the pattern that invitation timestamps are parsed with and the space-separated pattern
 * they are shown in.
 */
package com.zennotor.vcc.android.components.interaction.closing

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    val displayFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
}
