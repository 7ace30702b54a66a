package app.common.view

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Sets the state a screen reader announces for this view (for example "checked"); null clears it.
 */
fun View.setupAccessibility(stateText: CharSequence? = null) {
    ViewCompat.setStateDescription(this, stateText)
}
