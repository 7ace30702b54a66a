package text.segment

import android.os.Build
import android.text.TextPaint

/**
 * Create an appropriate [BoundaryProvider] based on the current Android version.
 */
internal fun BoundaryProviders(text: CharSequence, textPaint: TextPaint): BoundaryProvider {
    // The CharSequence getTextRunCursor used by PaintRunBoundaryProvider is public from Q.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        PaintRunBoundaryProvider(text, textPaint)
    } else {
        BreakIteratorBoundaryProvider(text)
    }
}
