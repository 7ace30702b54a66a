/*
 * Marks the header view as an accessibility heading. It also lets screen readers focus the header
 * and three section views as single units. Because it is a (View) -> Unit, it can be passed as a
 * setup function.
 */
package eu.pelravex.vas.standalone.autopay

import androidx.core.view.ViewCompat
import android.view.View
import app.res.StringIds

internal object AccessibilitySetup : (View) -> Unit {

    private fun applyAccessibility(view: View) {
        ViewCompat.setAccessibilityHeading(view.findViewById(StringIds.headerView), true)
        ViewCompat.setScreenReaderFocusable(view.findViewById(StringIds.headerView), true)
        ViewCompat.setScreenReaderFocusable(view.findViewById(StringIds.firstSection), true)
        ViewCompat.setScreenReaderFocusable(view.findViewById(StringIds.secondSection), true)
        ViewCompat.setScreenReaderFocusable(view.findViewById(StringIds.thirdSection), true)
    }

    override fun invoke(view: View) = applyAccessibility(view)
}
