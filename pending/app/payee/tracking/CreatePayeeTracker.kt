/*
 * Hands an analytics tracker to a payee input fragment: the static track method only stores the
 * given tracker in the fragment's tracker property.
 */
package app.payee.tracking

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.input.CreatePayeeOneInputFragment
import app.protection.Marker

class CreatePayeeTracker: Marker<CreatePayeeOneInputFragment> {

    companion object {

        const val LIMIT:Int = 8

        @JvmStatic
        @MethodMarker
        fun track(fragment: CreatePayeeOneInputFragment, tracker: AnalyticsTracker) {
            fragment.tracker = tracker
        }
    }
}
