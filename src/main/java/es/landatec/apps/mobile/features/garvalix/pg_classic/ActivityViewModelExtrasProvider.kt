/*
 * Supplies ViewModel creation extras, taking them from an optional producer first and otherwise
 * falling back to the host activity's default extras.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val extras = producer()
            if (extras != null) {
                return extras
            }
        }

        // Reached when no producer was given. requireActivity throws IllegalStateException if the
        // fragment is not attached, so invoke this only while it is attached.
        return this.fragment.requireActivity().defaultViewModelCreationExtras
    }
}
