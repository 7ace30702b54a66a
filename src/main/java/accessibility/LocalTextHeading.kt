package accessibility

import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the texts composed under it are announced as headings; a screen provides true around a
 * block whose labels head their section. Off unless provided.
 */
val LocalTextHeading = compositionLocalOf { false }
