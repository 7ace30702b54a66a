/*
 * Sets the analytics tracker on an EditPayeeOneInputFragment through one static setter; a second
 * call replaces the first tracker.
 */
package payee.edit.injection

import analytics2.AnalyticsTracker
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.input.EditPayeeOneInputFragment
import injection2.Marker2

/**
 * Injects dependencies in EditPayeeOneInputFragment class.
 */
class EditPayeeOneInputInjector : Marker2<EditPayeeOneInputFragment> {

    companion object {
        @JvmStatic
        fun injectTracker(instance: EditPayeeOneInputFragment, tracker: AnalyticsTracker) {
            instance.tracker = tracker
        }
    }
}
