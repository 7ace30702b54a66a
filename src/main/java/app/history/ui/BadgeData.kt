/*
 * Immutable badge model pairing a string resource id with its tag style.
 */
package app.history.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.calnono.flame.components.view.v2.text.tag.TagType2

@Immutable
data class BadgeData(@StringRes val textRes: Int, val type: TagType2)
